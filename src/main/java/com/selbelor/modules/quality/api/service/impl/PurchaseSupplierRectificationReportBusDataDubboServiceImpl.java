/*
 * Answers business-data lookups for supplier rectification reports on the message RPC contract,
 * registered as purchaseSupplierRectificationReportBusDataServiceImpl. Each id goes straight to
 * PurchaseSupplierRectificationReportHeadService.getDataById and its JSON is returned as is.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;

import javax.annotation.Resource;

@RpcService("purchaseSupplierRectificationReportBusDataServiceImpl")
public class PurchaseSupplierRectificationReportBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseSupplierRectificationReportHeadService.getDataById(id);
    }
}
