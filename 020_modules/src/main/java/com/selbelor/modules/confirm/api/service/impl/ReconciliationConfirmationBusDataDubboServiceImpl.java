/*
 * Serves message-bus lookups of a reconciliation confirmation record by id, exposed as an RPC
 * service under a fixed name. It asks the sales side first and falls back to the purchase side,
 * returning the record as JSON.
 */
package com.selbelor.modules.confirm.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("reconciliationConfirmationBusDataServiceImpl")
public class ReconciliationConfirmationBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Autowired
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // A non-null sales result wins even if a purchase record shares the id; otherwise whatever
        // the purchase lookup returns is passed back as is.
        JSONObject byId = saleReconciliationConfirmationService.getDataById(id);
        if (byId != null) {
            return byId;
        }
        return purchaseReconciliationConfirmationService.getDataById(id);
    }
}
