/*
 * Declares budget operations, each keyed by string sales-order or purchase-order identifiers and
 * returning nothing.
 */
package com.selbelor.modules.budget.api.service;

public interface BudgetManageRpcService {
    void requestToOrderChangeBudgetAmount(String salesOrderId);

    void refundOfActualUsedAmount(String salesOrderId);

    /**
     * Unlike the other methods, identifies a single order row by code plus row.
     */
    void demandPoolRefund(String purOrderCode, String purOrderRow);

    void refundOfOccupiedAmount(String purOrderId);
}
