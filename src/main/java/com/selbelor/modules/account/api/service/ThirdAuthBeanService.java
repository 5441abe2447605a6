package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ThirdAuthDTO;

/**
 * Resolves third-party authentication settings by company code and auth code.
 */
public interface ThirdAuthBeanService {

    /**
     * 实名类型
     *
     * @param companyCode
     * @param authCode
     * @return
     */
    ThirdAuthDTO getThirdAuthByType(String companyCode, String authCode);
}
