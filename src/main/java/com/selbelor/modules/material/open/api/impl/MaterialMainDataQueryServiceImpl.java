/*
 * Serves the open-API query operation for material master data. It passes the request JSON,
 * without checks of its own, to PurchaseMaterialHeadService.queryByOpenApi and returns that
 * service's reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as materialMainData_query, and that name is the key other code uses
 * to reach it.
 */
@Service("materialMainData_query")
public class MaterialMainDataQueryServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialHeadService.queryByOpenApi(param);
    }

}
