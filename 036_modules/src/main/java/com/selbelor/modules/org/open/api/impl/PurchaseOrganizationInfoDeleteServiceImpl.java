/*
 * Serves the purchase organization delete operation as a SimpleOpenApiRpcService bean. invoke
 * hands the incoming JSON parameter object to PurchaseOrganizationInfoService.deleteByOpenApi and
 * returns its JSON result unchanged, with no checks or error handling of its own.
 */
package com.selbelor.modules.org.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseOrganizationInfo_delete")
public class PurchaseOrganizationInfoDeleteServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseOrganizationInfoService.deleteByOpenApi(param);
    }

}
