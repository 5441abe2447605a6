/*
 * Handles the purchaseRequest_query open API call. The JSON parameters go unchanged to
 * PurchaseRequestHeadService.queryByOpenApi, and its JSON result is returned as is.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物资请购--查询
 */
@Service("purchaseRequest_query")
public class PurchaseRequestQuerySingleServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return this.purchaseRequestHeadService.queryByOpenApi(param);
    }
}
