/*
 * Saves a company translation entry stamped with the tenant taken from TenantContext on the
 * calling thread. That tenant must be set before the call.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.CompanyI18nRpcService;
import com.selbelor.modules.system.entity.CompanyI18n;
import com.selbelor.modules.system.service.CompanyI18nService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CompanyI18nBeanServiceImpl implements CompanyI18nRpcService {

    @Resource
    private CompanyI18nService companyI18nService;

    @Override
    public void saveCompanyI18n(String i18nId, String i18nValue) {
        CompanyI18n companyI18n = new CompanyI18n();
        companyI18n.setI18nId(i18nId);
        // The tenant is read at build time, before the wait, so the record keeps the account that
        // was current when the method was entered.
        companyI18n.setElsAccount(TenantContext.getTenant());
        companyI18n.setI18nValue(i18nValue);
        try {
            // The save is held back by one second. Any exception from the sleep, including an
            // interrupt, is swallowed, so the save still runs.
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        companyI18nService.save(companyI18n);
    }
}
