/*
 * Serves the open-API update operation for exchange rates. It passes the request JSON straight to
 * BpExchangeRateService.updateByOpenApi and returns its reply unchanged.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as bpExchangeRate_update, and renaming it changes the name any lookup
 * must use.
 */
@Service("bpExchangeRate_update")
public class BpExchangeRateUpdateServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private BpExchangeRateService service;

    @Override
    public JSONObject invoke(JSONObject param) {
        return service.updateByOpenApi(param);
    }

}
