/*
 * Supplies message business data for rebate rules under the bean name
 * rebateRuleBusDataServiceImpl, reading the sale rule first and the purchase rule only as a
 * fallback.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("rebateRuleBusDataServiceImpl")
public class RebateRuleBusDataSingleServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseRebateRuleService purchaseRebateRuleService;
    @Resource
    private SaleRebateRuleService saleRebateRuleService;
    @Override
    public JSONObject getBusinessDataById(String headId) {
        JSONObject json = saleRebateRuleService.getDataById(headId);
        if (json != null) {
            return json;
        }
        // Reached only when the sale lookup returned null; whatever the purchase side returns,
        // null included, goes back to the caller.
        return purchaseRebateRuleService.getDataById(headId);
    }
}
