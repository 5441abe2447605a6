/*
 * Serves the open-API delete operation for exchange rates. It passes the request JSON straight to
 * BpExchangeRateService.deleteByOpenApi and returns its reply unchanged.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as bpExchangeRate_delete, and renaming it changes the name any lookup
 * must use.
 */
@Service("bpExchangeRate_delete")
public class BpExchangeRateDeleteServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private BpExchangeRateService service;

    @Override
    public JSONObject invoke(JSONObject param) {
        return service.deleteByOpenApi(param);
    }

}
