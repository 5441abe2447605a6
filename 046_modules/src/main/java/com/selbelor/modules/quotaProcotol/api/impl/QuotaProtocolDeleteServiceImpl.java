/*
 * Open API delete entry point that passes the raw JSON parameter to the head service's
 * deleteByOpenApi and returns that result as is.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class QuotaProtocolDeleteServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // No checks are done here; the service receives the parameter exactly as it arrived.
        return quotaProtocolHeadService.deleteByOpenApi(param);
    }
}
