/*
 * Supplies message business data for rebate calculation sheets under the bean name
 * rebateCalculationSheetBusDataServiceImpl. It tries the sale sheet service first and falls back
 * to the purchase sheet service for the same head id.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("rebateCalculationSheetBusDataServiceImpl")
public class RebateCalculationSheetBusDataSingleServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    @Resource
    private SaleRebateCalculationSheetService saleRebateCalculationSheetService;
    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject json = saleRebateCalculationSheetService.getDataById(headId);
        // A non-null sale result wins; the purchase side is queried only when the sale side
        // returns null, so if both know the id the sale data is returned.
        if (json != null) {
            return json;
        }
        return purchaseRebateCalculationSheetService.getDataById(headId);
    }
}
