/*
 * Service contract for I18n records. It builds on MyBatis-Plus IService, so callers get generic
 * CRUD together with paging, JSON lookups, single-value lookup, Redis clearing, key creation,
 * translation and batch insert operations.
 */
package com.selbelor.modules.language.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;
import java.util.Map;

public interface I18nService extends IService<I18n> {

    public IPage<I18n> finPagelist(I18n i18n);

    public IPage<I18nVO> finPagelistAll(I18nVO i18nvo);

    /**
     * Returns a JSONObject built from an I18n filter, while findAllListCache takes the account and
     * language as two plain strings instead.
     */
    public JSONObject findAllList(I18n i18n);
    public JSONObject findAllListCache(String elsAccount,String language);

    public String getI18nValue(String i18nKey,String language);

    public void delRedisData();

    public void i18nTranslate();
    public void translateZh(String text);

    public void clearI18nRedis();

    public String createI18nKey(String backCat,String content);

    void addOtherKey(Map<String, String> keyMap);

    void translateAll();

    /**
     * Single-string form returning one String.
     */
    public String checkAndAdd(String content);

    /**
     * Multi-string overload of checkAndAdd that returns a Map from String to String instead of one
     * String.
     */
    public Map<String, String> checkAndAdd(List<String> contentList);

    void saveMqMessage(List<I18n> inserti18n);
    void insertOtherI18n(List<I18n> inserti18n);

}
