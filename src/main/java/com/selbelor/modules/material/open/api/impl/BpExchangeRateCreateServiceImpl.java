/*
 * Open-API entry for exchange-rate creation, carrying the @RpcService name bpExchangeRate_create.
 * invoke hands the request JSON to BpExchangeRateService.createByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，汇率创建
 **/
@RpcService("bpExchangeRate_create")
public class BpExchangeRateCreateServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is injected by Spring; an instance built with new leaves it null, and invoke then
     * throws NullPointerException.
     */
    @Autowired
    private BpExchangeRateService service;
    @Override
    public JSONObject invoke(JSONObject param) {
        // Nothing in param is checked here, and the service's reply is returned as is.
        return service.createByOpenApi(param);
    }


}
