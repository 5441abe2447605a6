/*
 * Exposes the integration service's POST call through the RPC service interface, converting
 * whatever that service returns into a fastjson JSONObject for the caller.
 */
package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.CallInterfaceRpcService;
import com.selbelor.modules.integration.service.CallInterfaceService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CallInterfaceBeanServiceImpl implements CallInterfaceRpcService {

    /**
     * Injected by Spring; every call delegates to it.
     */
    @Resource
    private CallInterfaceService callInterfaceService;

    /**
     * Passes the code and payload straight through and returns the integration service's response
     * as is.
     */
    @Override
    public JSONObject callInterfacePost(String code, JSONObject jsonObject) {
        // JSON.toJSON converts the result to fastjson's tree form; the cast fails if that is not a
        // JSON object.
        return (JSONObject) JSON.toJSON(callInterfaceService.callInterfacePost(code, jsonObject));
    }

}
