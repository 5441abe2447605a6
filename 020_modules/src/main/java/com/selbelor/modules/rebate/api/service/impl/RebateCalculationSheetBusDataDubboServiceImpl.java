/*
 * Serves business data for a rebate calculation sheet by id under the RPC name
 * rebateCalculationSheetBusDataServiceImpl, trying the sale-side sheet service first and the
 * purchase-side one second.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("rebateCalculationSheetBusDataServiceImpl")
public class RebateCalculationSheetBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;

    @Autowired
    private SaleRebateCalculationSheetService saleRebateCalculationSheetService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // The sale side is asked first, so if both services knew the id the sale data would win; a
        // null here sends the lookup on to the purchase side.
        JSONObject byId = saleRebateCalculationSheetService.getDataById(id);
        if(byId != null){
            return byId;
        }

       // When neither side finds the id, this returns null.
       return purchaseRebateCalculationSheetService.getDataById(id);
    }

}
