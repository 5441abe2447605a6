package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.InterfaceAppDTO;

/**
 * 开放接口应用
 */
public interface InterfaceAppRpcService {

    /**
     * Looks up the app by key and secret together.
     */
    InterfaceAppDTO getApp(String appKey, String appSecret);

    /**
     * Looks up the app by its ID alone, without the secret.
     */
    InterfaceAppDTO getApp(String appId);
}
