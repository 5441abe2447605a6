/*
 * Declares one call that adds a supplier from its account, invited value, name and location.
 */
package com.selbelor.modules.supplier.api.service;

public interface PurchaseSupplierHighRpcService {

    /**
     * 重点供应商加入
     */
    void insertSupplierHigh(String elsAccount,String invited,String supplierName,String supplierLocation);

}
