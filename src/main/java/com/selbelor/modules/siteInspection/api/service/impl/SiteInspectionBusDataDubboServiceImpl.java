/*
 * Serves business data for a record over RPC under the name siteInspectionBusDataServiceImpl by
 * passing the id to PurchaseInspectionHeadService.getDataById and returning its JSONObject as is.
 */
package com.selbelor.modules.siteInspection.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;

import javax.annotation.Resource;

@RpcService("siteInspectionBusDataServiceImpl")
public class SiteInspectionBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseInspectionHeadService purchaseInspectionHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // No check is made on id here, so a null or empty id reaches the service unchanged.
        return purchaseInspectionHeadService.getDataById(id);
    }

}
