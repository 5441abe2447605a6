/*
 * Open-API entry for exchange-rate queries under the @RpcService name bpExchangeRate_query. It
 * forwards the request JSON to BpExchangeRateService.queryByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，汇率查询
 **/
@RpcService("bpExchangeRate_query")
public class BpExchangeRateQueryServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is injected by Spring and is null if the object is constructed directly.
     */
    @Autowired
    private BpExchangeRateService service;
    @Override
    public JSONObject invoke(JSONObject param) {
        // Filtering and paging, if any, are left to the service, and its reply is returned
        // untouched.
        return service.queryByOpenApi(param);
    }


}
