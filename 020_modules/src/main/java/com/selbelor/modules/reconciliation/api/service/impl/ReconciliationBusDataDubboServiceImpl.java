/*
 * Serves business data for a reconciliation by id. It checks the sale-side service first and falls
 * back to the purchase-side service when the sale side finds nothing.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import org.springframework.beans.factory.annotation.Autowired;

/**
	* 对账单-获取业务数据
 */
@RpcService("reconciliationBusDataServiceImpl")
public class ReconciliationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
	
	@Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
	@Autowired
	private SaleReconciliationService saleReconciliationService;

	@Override
	public JSONObject getBusinessDataById(String busId){
		//先查销售，再查采购
        JSONObject purchaseReconciliation = saleReconciliationService.getDataById(busId);
		// Despite its name, this holds the sale-side result. When it is non-null, the purchase
		// service is not called.
		if(purchaseReconciliation != null){
            return purchaseReconciliation;
		}
        // Runs only after the sale lookup returned null. Whatever the purchase side returns,
        // including null, goes back to the caller.
        return purchaseReconciliationService.getDataById(busId);
	}
}
