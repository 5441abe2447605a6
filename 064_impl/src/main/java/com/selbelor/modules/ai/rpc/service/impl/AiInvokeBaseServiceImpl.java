/*
 * Forwards calls to an iPaaS interface over Dubbo. Each method passes the JSON payload and service
 * name, plus an optional interface code, unchanged to the remote SrmToIPaasRpcService and returns
 * its JSON reply.
 */
package com.selbelor.modules.ai.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.rpc.service.AiInvokeBaseRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Service
public class AiInvokeBaseServiceImpl implements AiInvokeBaseRpcService {


    /**
     * This is a remote proxy that Dubbo injects, not a local bean.
     */
    @DubboReference
    private SrmToIPaasRpcService srmToIPaasRpcService;

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service) {
        return srmToIPaasRpcService.callIPaasInterface(data, service);
    }

    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        return srmToIPaasRpcService.callIPaasInterface(data, service, interfaceCode);
    }
}
