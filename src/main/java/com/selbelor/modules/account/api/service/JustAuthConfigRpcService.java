package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;

/**
 * 第三方登录（JustAuth）配置
 */
public interface JustAuthConfigRpcService {

    /**
     * The config is selected by enterprise account together with the third-party type.
     */
    JustAuthConfigDTO getOneConfig(String elsAccount, String authType);
}
