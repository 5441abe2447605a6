/*
 * Open-API entry for material source queries under the @RpcService name
 * purchaseMaterialSource_query. It forwards the request to
 * PurchaseMaterialSourceService.queryByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseMaterialSource_query")
public class PurchaseMaterialSourceQueryServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring injects this service; outside the container the field remains null, and invoke throws
     * NullPointerException.
     */
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // No filtering happens here; the service reads param, and its reply is returned unchanged.
        return purchaseMaterialSourceService.queryByOpenApi(param);
    }
}
