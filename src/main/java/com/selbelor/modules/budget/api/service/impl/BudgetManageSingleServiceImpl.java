/*
 * Exposes four budget operations through BudgetManageRpcService by handing each one to
 * BudgetManageService with the same arguments. The order-level calls take a purchase order head
 * id, the occupied-amount refund takes a purchase request head id, and the demand pool refund
 * takes a request number and an item number.
 */
package com.selbelor.modules.budget.api.service.impl;

import com.selbelor.modules.budget.api.service.BudgetManageRpcService;
import com.selbelor.modules.budget.service.BudgetManageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BudgetManageSingleServiceImpl implements BudgetManageRpcService {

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
        // The argument order is kept as requestNumber first and itemNumber second, so swapping
        // them here would refund the wrong line.
        budgetManageService.demandPoolRefund(requestNumber,itemNumber);
    }

    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        budgetManageService.refundOfOccupiedAmount(purchaseRequestHeadId);
    }
}
