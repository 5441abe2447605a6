/*
 * Exposes organisation updates as the open-API RPC service purchaseOrganizationInfo_update. It
 * passes the JSON request straight to PurchaseOrganizationInfoService.updateByOpenApi, with no
 * checks of its own, and returns that JSON reply unchanged.
 */
package com.selbelor.modules.org.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseOrganizationInfo_update")
public class PurchaseOrganizationInfoUpdateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseOrganizationInfoService.updateByOpenApi(param);
    }


}
