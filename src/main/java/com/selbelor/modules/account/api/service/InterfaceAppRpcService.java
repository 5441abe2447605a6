package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.InterfaceAppDTO;

/**
 * InterfaceAppRpcService
 */
public interface InterfaceAppRpcService {

    InterfaceAppDTO getApp(String appKey, String appSecret);

    InterfaceAppDTO getApp(String appId);
}
