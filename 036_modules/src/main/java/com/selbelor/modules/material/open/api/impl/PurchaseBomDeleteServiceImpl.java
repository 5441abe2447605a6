/*
 * Serves the open-API delete operation for purchase BOMs. It passes the request JSON, without
 * checks of its own, to PurchaseBomHeadService.deleteByOpenApi and returns that service's reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseBomHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as purchaseBom_delete, and that name is the key other code uses to
 * reach it.
 */
@Service("purchaseBom_delete")
public class PurchaseBomDeleteServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseBomHeadService.deleteByOpenApi(param);
    }

}
