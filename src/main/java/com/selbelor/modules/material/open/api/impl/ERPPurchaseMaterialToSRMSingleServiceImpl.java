/*
 * Receives material records pushed from an ERP through the open-API entry registered as
 * purchaseMaterialToSRM. invoke hands the JSON payload to addMaterialByERP and returns that
 * service's JSON response directly.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 物料信息接收
 */
@Service("purchaseMaterialToSRM")
public class ERPPurchaseMaterialToSRMSingleServiceImpl implements SimpleOpenApiRpcService {


    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return this.purchaseMaterialHeadService.addMaterialByERP(param);
    }
}
