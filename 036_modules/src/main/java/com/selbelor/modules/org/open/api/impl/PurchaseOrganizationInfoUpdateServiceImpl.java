/*
 * Serves the purchase organization update operation as a SimpleOpenApiRpcService bean. invoke
 * forwards the JSON parameters to PurchaseOrganizationInfoService.updateByOpenApi and returns its
 * JSON result as is, adding no validation or error handling here.
 */
package com.selbelor.modules.org.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseOrganizationInfo_update")
public class PurchaseOrganizationInfoUpdateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseOrganizationInfoService.updateByOpenApi(param);
    }

}
