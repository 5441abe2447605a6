/*
 * Open-API entry for material category queries under the @RpcService name materialCate_query. It
 * forwards the request to PurchaseMaterialCodeService.queryByOpenApi and returns its JSON.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，物料分类查询
 **/
@RpcService("materialCate_query")
public class MaterialCateQueryServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring injects this service; outside the container it is null, and invoke fails with
     * NullPointerException.
     */
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // Query criteria are read by the service, not here, and its reply is returned as is.
        return purchaseMaterialCodeService.queryByOpenApi(param);
    }


}
