/*
 * Declares one remote call that runs an interface by code with app credentials, headers,
 * parameters and body, returning JSON.
 */
package com.selbelor.modules.integration.api.service;

import com.alibaba.fastjson.JSONObject;

public interface InvokeInterfaceRpcService {
    
    /**
     * 远程调用API接口
     */
    JSONObject callInterface(String interfaceCode, String appKey, String appSecret, JSONObject headerInfos, JSONObject paramInfos, String body);
}
