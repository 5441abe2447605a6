/*
 * Answers an RPC request for the business data of one rebate calculation sheet, found by id, as a
 * JSON object. The sale sheet service is asked first, and the purchase sheet service is asked only
 * when that lookup returns null.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;

import javax.annotation.Resource;

@RpcService("rebateCalculationSheetBusDataServiceImpl")
public class RebateCalculationSheetBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    @Resource
    private SaleRebateCalculationSheetService saleRebateCalculationSheetService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = saleRebateCalculationSheetService.getDataById(id);
        if(byId!=null){
            return byId;
        }
        // A null from this call too goes straight back to the caller.
        return purchaseRebateCalculationSheetService.getDataById(id);
    }
}
