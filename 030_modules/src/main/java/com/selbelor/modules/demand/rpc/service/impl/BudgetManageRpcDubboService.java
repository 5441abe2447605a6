/*
 * Adapts the demand module's local budget interface to the budget module's service, passing each
 * call straight through with the given head id and returning nothing.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.budget.api.service.BudgetManageRpcService;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 调用预算管理的采购需求调用接口
 * */
@Service
public class BudgetManageRpcDubboService implements BudgetManageLocalRpcService {

    @Resource
    private BudgetManageRpcService budgetManageRpcService;

    @Override
    public void requestToOrderChangeBudgetAmount(String purchaseOrderHeadId) {
        budgetManageRpcService.requestToOrderChangeBudgetAmount(purchaseOrderHeadId);
    }

    @Override
    public void refundOfActualUsedAmount(String purchaseOrderHeadId) {
        budgetManageRpcService.refundOfActualUsedAmount(purchaseOrderHeadId);
    }

    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        // Unlike the two methods above, this one takes a purchase request head id rather than a
        // purchase order head id.
        budgetManageRpcService.refundOfOccupiedAmount(purchaseRequestHeadId);
    }
}
