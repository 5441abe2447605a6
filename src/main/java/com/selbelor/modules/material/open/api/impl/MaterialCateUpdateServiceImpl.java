/*
 * Open-API entry for updating material categories under the @RpcService name materialCate_update.
 * It hands each request to PurchaseMaterialCodeService.updateByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，物料分类更新
 **/
@RpcService("materialCate_update")
public class MaterialCateUpdateServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is set by Spring field injection and remains null if the object is built without
     * the container.
     */
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // Nothing in param is checked before delegation, and the service's JSON result is returned
        // unchanged.
        return purchaseMaterialCodeService.updateByOpenApi(param);
    }


}
