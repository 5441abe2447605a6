/*
 * Open-API entry for creating material categories under the @RpcService name materialCate_create.
 * It passes the request JSON to PurchaseMaterialCodeService.createByOpenApi and returns its
 * answer.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，物料分类创建
 **/
@RpcService("materialCate_create")
public class MaterialCateCreateServiceImpl implements SimpleOpenApiRpcService {

    /**
     * This field is injected by Spring and stays null if the class is instantiated by hand, so
     * invoke would throw.
     */
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // No parsing or checks happen here; the service receives param exactly as it arrived.
        return purchaseMaterialCodeService.createByOpenApi(param);
    }


}
