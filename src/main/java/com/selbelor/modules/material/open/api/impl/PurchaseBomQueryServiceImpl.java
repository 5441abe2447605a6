/*
 * Open-API entry for BOM queries under the @RpcService name purchaseBom_query. Each request is
 * delegated to PurchaseBomHeadService.queryByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseBomHeadService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口 查询Bom
 **/
@RpcService("purchaseBom_query")
public class PurchaseBomQueryServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring supplies this service, so without the container the field stays null and invoke
     * throws.
     */
    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // Criteria are interpreted by the service, and its JSON reply is returned without change.
        return purchaseBomHeadService.queryByOpenApi(param);
    }
}
