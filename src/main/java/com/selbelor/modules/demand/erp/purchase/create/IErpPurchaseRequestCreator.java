/*
 * Single-method contract that acts on an ERP purchase request creation context.
 */
package com.selbelor.modules.demand.erp.purchase.create;

public interface IErpPurchaseRequestCreator {

    void invoke(ErpCreatePurchaseRequestContext context);
}
