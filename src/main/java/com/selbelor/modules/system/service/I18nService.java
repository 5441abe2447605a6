/*
 * Declares the i18n service on top of MyBatis-Plus IService<I18n>, so implementations also carry
 * the generic CRUD methods for I18n rows. Besides paging and listing entries, it reads single
 * values, removes data per account or key, and offers checkAndAdd in single and list forms.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.language.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;
import java.util.Map;

public interface I18nService extends IService<I18n> {

    IPage<I18n> finPagelist(I18n i18n);

    IPage<I18nVO> finPagelistAll(I18nVO i18nVO);

    JSONObject findAllList(I18n i18n);

    JSONObject findAllListCache(String elsAccount,String language);

    /**
     * Takes the language first and the key second, the reverse order of the key-first getI18nValue
     * on InvokeBaseRpcService.
     */
    String getI18nValue(String language,String key);

    void delRedisData(String elsAccount);

    List<I18n> findI18Key(String tenant, String i18Key);

    List<I18n> initI18Key();

    void putI18nToRedis(String i18Key);

    void delI18Data(String elsAccount, String i18Key);

    void translateAll(String elsAccount);

    void removeByKey(String i18Key);

    void i18nTranslate();

    void translateZh(String elsAccount);

    void clearI18nRedis();

    /**
     * Builds a new i18n key for a text; the importer passes "import" as the source.
     */
    String createI18nKey(String i18nValue,String from);

    void addOtherKey(Map<String, String> otherMap);

    /**
     * Single-value and list forms share a name; the list form returns a map of results.
     */
    String checkAndAdd(String contract);

    Map<String, String> checkAndAdd(List<String> split);

    String checkAndAdd(String value, String fieldType);

    /**
     * Takes a list and a field type, and returns a map rather than one string.
     */
    Map<String, String> checkAndAdd(List<String> value, String fieldType);

    /**
     * Uses the ElsCompanyLanguageDTO from the language module, not the base-module DTO of the same
     * name used by InvokeBaseRpcService.
     */
    Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList);
}
