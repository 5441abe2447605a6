/*
 * Exposes iPaaS calls through the AI RPC interface by passing each request unchanged to the
 * injected SrmToIPaasService. Both overloads add no logic of their own; the second also forwards
 * an interface code.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.rpc.service.AiInvokeBaseRpcService;
import com.selbelor.modules.service.SrmToIPaasService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AiInvokeBaseServiceImpl implements AiInvokeBaseRpcService {

    @Resource
    private SrmToIPaasService srmToIPaasService;

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service) {
        return srmToIPaasService.callIPaasInterface(data, service);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data,String service, String interfaceCode) {
        return srmToIPaasService.callIPaasInterface(data,service,interfaceCode);
    }
}
