/*
 * Serves the business data of one reconciliation by id to RPC callers as a JSON object. It queries
 * the sale reconciliation service and falls back to the purchase reconciliation service only when
 * the sale lookup returns null.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import javax.annotation.Resource;

@RpcService("reconciliationBusDataServiceImpl")
public class ReconciliationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;
    @Resource
    private SaleReconciliationService saleReconciliationService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = saleReconciliationService.getDataById(id);
        if(byId!=null){
            return byId;
        }
        // Whatever this returns, including null, goes straight back to the caller.
        return purchaseReconciliationService.getDataById(id);
    }
}
