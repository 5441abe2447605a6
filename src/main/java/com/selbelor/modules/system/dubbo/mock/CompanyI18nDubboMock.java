/*
 * Implements the company i18n service with a save call that ignores both arguments and stores
 * nothing.
 */
package com.selbelor.modules.system.dubbo.mock;

import com.selbelor.modules.base.api.service.CompanyI18nDubboService;

public class CompanyI18nDubboMock implements CompanyI18nDubboService {
    @Override
    public void saveCompanyI18n(String i18nId, String i18nValue) {
        // Its only effect is printing the method name to standard output.
        System.out.println("CompanyI18nDubboMock.saveCompanyI18n");
    }
}
