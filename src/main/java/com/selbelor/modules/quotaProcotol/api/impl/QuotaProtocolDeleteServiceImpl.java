/*
 * Exposes deletion of purchase quota protocols as a simple open-API RPC service. The JSON request
 * goes straight to the head service's deleteByOpenApi, whose JSON reply is returned unchanged;
 * this class adds no checks or mapping of its own.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuotaProtocolDeleteServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(QuotaProtocolDeleteServiceImpl.class);

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;


    @Override
    public JSONObject invoke(JSONObject param) {
        return quotaProtocolHeadService.deleteByOpenApi(param);
    }
}
