package com.selbelor.modules.base.api.service;

/**
 * 企业级国际化服务：企业对平台国际化词条的自定义值
 */
public interface CompanyI18nRpcService {

    /**
     * 保存当前企业（租户）对某条国际化词条的自定义值
     *
     * @param i18nId    平台国际化记录ID
     * @param i18nValue 自定义值
     */
    void saveCompanyI18n(String i18nId, String i18nValue);
}
