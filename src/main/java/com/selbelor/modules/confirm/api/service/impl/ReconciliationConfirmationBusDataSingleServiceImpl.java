/*
 * Finds the business data behind a message by checking the sale-side reconciliation confirmation
 * first and falling back to the purchase side.
 */
package com.selbelor.modules.confirm.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "reconciliationConfirmationBusDataServiceImpl")
public class ReconciliationConfirmationBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Resource
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;

    @Override
    public JSONObject getBusinessDataById(String businessId) {
        JSONObject byId = saleReconciliationConfirmationService.getDataById(businessId);
        // A non-null sale result wins even if the purchase side also knows the id. Otherwise the
        // purchase result is returned, which may be null when neither side has a match.
        if (byId != null){
            return byId;
        }
        return purchaseReconciliationConfirmationService.getDataById(businessId);
    }
}
