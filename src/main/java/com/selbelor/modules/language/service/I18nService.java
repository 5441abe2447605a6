/*
 * Declares the i18n table service: paged and full lookups, Redis caching and clearing of values,
 * translation between languages, key creation and lookup, and saving entries from messages and
 * Excel imports. The no-argument delRedisData is the only method with a body, and it limits
 * clearing to the current tenant. initI18Key supplies the rows the startup loader writes to Redis.
 */
package com.selbelor.modules.language.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.I18nDTO;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.entity.I18nItem;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 国际化表
 */
public interface I18nService extends IService<I18n> {

    /**
     * 查询I18n分页信息
     */
    IPage<I18n> finPagelist(Page<I18n> page, QueryWrapper<I18n> queryWrapper);

    IPage<I18nVO> finPagelistAll(I18nVO i18nVO);

    /**
     * 查询所有数据
     */
    JSONObject findAllList(I18n i18n);


    JSONObject findAllListCache(String elsAccount, String language);

    String getI18nValue(String i18Key, String language);

    /**
     * 清除redis数据
     */
    void delRedisData(String elsAccount);

    /**
     * 清除当前租户的redis数据
     */
    default void delRedisData() {
        // Passes the tenant that TenantContext holds for the current call, so only the caller's
        // own tenant's cache is cleared.
        delRedisData(TenantContext.getTenant());
    }

    /**
     * 根据国际化key删除数据
     * @param i18nKey
     * @param language
     */
    void delI18Data(String i18nKey, String language);

    /**
     * 国际化 自动翻译
     */
    void i18nTranslate();

    void translateZh(String elsAccount);

    void clearI18nRedis();

    String createI18nKey(String chinese, String elsAccount);

    void addOtherKey(Map<String,String> languageKeys);

    void translateAll(String elsAccount);

    void removeByKey(String i18nKey);

    /**
     * The checkAndAdd overloads take either one key or a list of keys, with or without a language;
     * the list forms return a map instead of a single string.
     */
    String checkAndAdd( String i18nKey);

    String checkAndAdd( String i18nKey, String language);

    Map<String, String> checkAndAdd(List<String> i18ns);

    Map<String, String> checkAndAdd(List<String> i18ns, String language);

    Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTO);

    List<I18nDTO> findI18Key(String elsAccount, String i18nKey);

    /**
     * The startup loader pushes these rows to Redis in batches of 1000, building each entry's key
     * from the row's account, i18n key and language.
     */
    List<I18n> initI18Key();

    void putI18nToRedis(String elsAccount);

    /**
     * 保存消息中的国际化词条：中文值没有key的新建key并翻译其他语言
     */
    void saveMqMessage(List<I18n> i18nList);

    /**
     * Excel导入：保存一个国际化key各语言的内容，当前租户已有该语言的更新内容，没有的新增
     *
     * @param i18nKey      国际化key
     * @param i18nMap      导入文件中各key已有的数据（key -> 国际化）
     * @param i18nItemList 该key各语言的行
     */
    void saveI18nByExcel(String i18nKey, Map<String, I18n> i18nMap, List<I18nItem> i18nItemList);
}
