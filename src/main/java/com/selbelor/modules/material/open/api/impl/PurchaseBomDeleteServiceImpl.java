/*
 * Open-API entry for BOM deletion under the @RpcService name purchaseBom_delete. It forwards the
 * request to PurchaseBomHeadService.deleteByOpenApi and returns that reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseBomHeadService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口 BOM删除
 **/
@RpcService("purchaseBom_delete")
public class PurchaseBomDeleteServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is injected by Spring and is null when the class is created outside the
     * container.
     */
    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // No local checks are made; the service gets param unchanged, and its JSON goes straight
        // back.
        return purchaseBomHeadService.deleteByOpenApi(param);
    }
}
