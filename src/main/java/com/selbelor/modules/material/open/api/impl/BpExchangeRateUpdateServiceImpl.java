/*
 * Open-API entry for exchange-rate updates under the @RpcService name bpExchangeRate_update,
 * delegating the request to BpExchangeRateService.updateByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，汇率更新
 **/
@RpcService("bpExchangeRate_update")
public class BpExchangeRateUpdateServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring supplies this service by field injection, and without the container the field remains
     * null.
     */
    @Autowired
    private BpExchangeRateService service;
    @Override
    public JSONObject invoke(JSONObject param) {
        // The request is passed through unchecked, and the result of updateByOpenApi is returned
        // directly.
        return service.updateByOpenApi(param);
    }


}
