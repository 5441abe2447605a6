/*
 * Declares one operation that sets a request's status together with a sale order number.
 */
package com.selbelor.modules.extend.api.demand.service;

public interface PurchaseRequestStatusExtService{
    void updateStatus(String requestNumber, String status, String saleOrderNumber);
}
