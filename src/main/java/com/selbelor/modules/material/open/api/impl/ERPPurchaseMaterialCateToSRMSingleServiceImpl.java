/*
 * Receives material categories pushed from an ERP through the open-API entry registered as
 * purchaseMaterialCateToSRM. invoke hands the JSON payload to addMaterialCateByERP and returns
 * that service's JSON response directly.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 物料分类接收
 */
@Service("purchaseMaterialCateToSRM")
public class ERPPurchaseMaterialCateToSRMSingleServiceImpl implements SimpleOpenApiRpcService {


    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return this.purchaseMaterialCodeService.addMaterialCateByERP(param);
    }
}
