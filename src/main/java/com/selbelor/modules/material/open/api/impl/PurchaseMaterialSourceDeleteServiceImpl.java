/*
 * Open-API entry for deleting material source records under the @RpcService name
 * purchaseMaterialSource_delete. It hands each request to
 * PurchaseMaterialSourceService.deleteByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialSource_delete")
public class PurchaseMaterialSourceDeleteServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is filled by Spring field injection; manual construction leaves it null, and
     * calls then fail.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // param is passed through untouched, and the service's JSON reply is returned directly.
        return purchaseMaterialSourceService.deleteByOpenApi(param);
    }
}
