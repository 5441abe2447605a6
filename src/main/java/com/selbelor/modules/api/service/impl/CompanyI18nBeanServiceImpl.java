/*
 * Stores one company-specific translation value under an i18n id for RPC callers.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.CompanyI18nRpcService;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.service.CompanyI18nService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 企业国际化
 */
@Service
public class CompanyI18nBeanServiceImpl implements CompanyI18nRpcService {

    @Resource
    private CompanyI18nService companyI18nService;

    @Override
    public void saveCompanyI18n(String i18nId, String i18nValue) {
        CompanyI18n companyI18n = new CompanyI18n();
        companyI18n.setI18nId(i18nId);
        // The account comes from TenantContext, not from an argument, so the caller must set the
        // tenant before calling; otherwise the row is saved with whatever getTenant returns.
        companyI18n.setElsAccount(TenantContext.getTenant());
        companyI18n.setI18nValue(i18nValue);
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        companyI18nService.save(companyI18n);
    }
}
