package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;

/**
 * JustAuthConfigRpcService
 */
public interface JustAuthConfigRpcService {

    JustAuthConfigDTO getOneConfig(String elsAccount, String authType);
}
