/*
 * Looks up the business data of one rebate rule by id for an RPC caller and returns it as a JSON
 * object. Sale rules take precedence: the purchase rule service is queried only if the sale rule
 * service returns null.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;

import javax.annotation.Resource;

@RpcService("rebateRuleBusDataServiceImpl")
public class RebateRuleBusDataDubboServiceImpl implements MsgBusinessDataRpcService {
    @Resource
    private PurchaseRebateRuleService purchaseRebateRuleService;
    @Resource
    private SaleRebateRuleService saleRebateRuleService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        JSONObject byId = saleRebateRuleService.getDataById(id);
        if(byId!=null){
            return byId;
        }
        // Its result, null included, is returned as is.
        return purchaseRebateRuleService.getDataById(id);
    }
}
