/*
 * Open-API entry for deleting material categories under the @RpcService name materialCate_delete.
 * Each call is delegated to PurchaseMaterialCodeService.deleteByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，物料分类删除
 **/
@RpcService("materialCate_delete")
public class MaterialCateDeleteServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is filled by Spring field injection, and a manually created instance leaves it
     * null.
     */
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // The request goes through unchanged, and whatever deleteByOpenApi returns is handed
        // straight back.
        return purchaseMaterialCodeService.deleteByOpenApi(param);
    }


}
