/*
 * Serves business data for a performance reconciliation by id. It tries the sale-side service
 * first and falls back to the purchase-side service, so one id resolves against both sides without
 * the caller knowing which side holds it.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 业绩对账单-获取业务数据
 */
@RpcService("performanceReconciliationBusDataServiceImpl")
public class PerformanceReconciliationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Autowired
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

    @Override
    public JSONObject getBusinessDataById(String busId) {
        //先查销售，再查采购
        JSONObject purchaseReconciliation = salePerformanceReconciliationService.getDataById(busId);
        // Despite its name, this variable holds the sale-side result. A non-null result ends the
        // lookup, so the purchase side is never queried.
        if(purchaseReconciliation != null){
            return purchaseReconciliation;
        }
        // Reached only when the sale side returned null. The purchase result, which may also be
        // null, is returned as is.
        return purchasePerformanceReconciliationService.getDataById(busId);
    }
}
