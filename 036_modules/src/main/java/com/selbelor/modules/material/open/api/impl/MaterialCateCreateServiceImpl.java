/*
 * Serves the open-API create operation for material categories. It passes the request JSON,
 * without checks of its own, to PurchaseMaterialCodeService.createByOpenApi and returns that
 * service's reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as materialCate_create, and that name is the key other code uses to
 * reach it.
 */
@Service("materialCate_create")
public class MaterialCateCreateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialCodeService.createByOpenApi(param);
    }

}
