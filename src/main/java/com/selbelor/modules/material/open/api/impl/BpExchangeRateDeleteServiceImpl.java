/*
 * Open-API entry for exchange-rate deletion under the @RpcService name bpExchangeRate_delete,
 * which passes each request to BpExchangeRateService.deleteByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，汇率删除
 **/
@RpcService("bpExchangeRate_delete")
public class BpExchangeRateDeleteServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring fills this field. If the class is created outside the container, it stays null and
     * every call fails.
     */
    @Autowired
    private BpExchangeRateService service;
    @Override
    public JSONObject invoke(JSONObject param) {
        // The request object itself is passed on, and the service's JSON reply, including null,
        // goes back to the caller.
        return service.deleteByOpenApi(param);
    }


}
