/*
 * Serves business data for a rebate rule by id under the RPC name rebateRuleBusDataServiceImpl,
 * checking sale-side rules before purchase-side ones.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("rebateRuleBusDataServiceImpl")
public class RebateRuleBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;

    @Autowired
    private SaleRebateRuleService saleRebateRuleService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // A non-null sale result is returned at once; only a null falls through to the purchase
        // lookup, whose result, possibly null, is returned as-is.
        JSONObject byId = saleRebateRuleService.getDataById(id);
        if(byId != null){
            return byId;
        }

        return purchaseRebateRuleService.getDataById(id);
    }

}
