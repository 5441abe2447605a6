/*
 * Open-API entry for material source updates under the @RpcService name
 * purchaseMaterialSource_update. Each request is delegated to
 * PurchaseMaterialSourceService.updateByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialSource_update")
public class PurchaseMaterialSourceUpdateServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is injected by Spring and is null if the class is instantiated by hand, so every
     * call would fail.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // The request is forwarded without any checks, and updateByOpenApi's result is returned as
        // is.
        return purchaseMaterialSourceService.updateByOpenApi(param);
    }
}
