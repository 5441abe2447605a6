/*
 * Serves the open-API update operation for material categories. It passes the request JSON,
 * without checks of its own, to PurchaseMaterialCodeService.updateByOpenApi and returns that
 * service's reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as materialCate_update, and that name is the key other code uses to
 * reach it.
 */
@Service("materialCate_update")
public class MaterialCateUpdateServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;
    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialCodeService.updateByOpenApi(param);
    }

}
