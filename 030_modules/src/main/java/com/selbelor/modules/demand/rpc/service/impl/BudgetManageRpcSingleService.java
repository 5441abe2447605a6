/*
 * Adapts the demand module's BudgetManageLocalRpcService contract onto the budget API's
 * BudgetManageRpcService. Every call is forwarded with the same arguments. No method checks input,
 * catches exceptions or holds state, so null handling, validation and failures all come from the
 * delegate and reach the caller directly.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.budget.api.service.BudgetManageRpcService;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BudgetManageRpcSingleService implements BudgetManageLocalRpcService {

    /**
     * Spring injects this by field name and falls back to type. All four methods depend on it.
     */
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
    public void demandPoolRefund(String requestNumber, String itemNumber) {
        budgetManageRpcService.demandPoolRefund(requestNumber, itemNumber);
    }

    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        budgetManageRpcService.refundOfOccupiedAmount(purchaseRequestHeadId);
    }
}
