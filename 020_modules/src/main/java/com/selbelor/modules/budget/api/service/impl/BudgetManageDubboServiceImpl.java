/*
 * Exposes budget amount operations over RPC by passing each call, with its arguments unchanged, to
 * BudgetManageService. Purchase order changes, refunds of actual used or occupied amounts and
 * demand pool refunds all go through this facade. It holds no state of its own.
 */
package com.selbelor.modules.budget.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.budget.api.service.BudgetManageRpcService;
import com.selbelor.modules.budget.service.BudgetManageService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class BudgetManageDubboServiceImpl implements BudgetManageRpcService {
    @Autowired
    private BudgetManageService budgetManageService;
    @Override
    public void requestToOrderChangeBudgetAmount(String purchaseOrderHeadId) {
        budgetManageService.requestToOrderChangeBudgetAmount(purchaseOrderHeadId);
    }

    @Override
    public void refundOfActualUsedAmount(String purchaseOrderHeadId) {
        budgetManageService.refundOfActualUsedAmount(purchaseOrderHeadId);
    }

    @Override
    public void demandPoolRefund(String requestNumber, String itemNumber) {
        // Both the request number and the item number are forwarded in the same order they arrive.
        budgetManageService.demandPoolRefund(requestNumber,itemNumber);
    }

    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        budgetManageService.refundOfOccupiedAmount(purchaseRequestHeadId);
    }
}
