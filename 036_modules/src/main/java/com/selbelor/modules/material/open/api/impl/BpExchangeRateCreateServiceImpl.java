/*
 * Serves the open-API create operation for exchange rates. It hands the request JSON, unchanged
 * and unchecked, to BpExchangeRateService.createByOpenApi and returns that service's reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as bpExchangeRate_create, and other code must use that name to reach
 * this handler.
 */
@Service("bpExchangeRate_create")
public class BpExchangeRateCreateServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private BpExchangeRateService service;

    @Override
    public JSONObject invoke(JSONObject param) {
        return service.createByOpenApi(param);
    }

}
