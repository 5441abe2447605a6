/*
 * Returns the business data of one performance reconciliation, found by id, as a JSON object for
 * an RPC caller. Two services are tried in a fixed order, sale first and purchase second, and the
 * first non-null result wins.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;

import javax.annotation.Resource;

@RpcService("performanceReconciliationBusDataServiceImpl")
public class PerformanceReconciliationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Resource
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = salePerformanceReconciliationService.getDataById(id);
        if(byId!=null){
            return byId;
        }
        // Reached only on a null sale lookup, so an id known to both services yields the sale
        // record.
        return purchasePerformanceReconciliationService.getDataById(id);
    }
}
