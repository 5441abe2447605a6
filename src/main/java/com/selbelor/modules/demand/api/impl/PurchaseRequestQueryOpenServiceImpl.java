/*
 * Serves purchase request queries over the open API by passing the request JSON to the head
 * service's query method and returning its reply as is.
 */
package com.selbelor.modules.demand.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestQueryOpenServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseRequestHeadService.queryByOpenApi(param);
    }
}
