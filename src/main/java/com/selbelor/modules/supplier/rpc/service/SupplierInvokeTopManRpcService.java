/*
 * Declares one supplier-module operation that inserts a record from a PurchaseAmateurHeadDTO and
 * returns nothing.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;

/**
 * @Description: 提供给供应商模块进行调用
 */
public interface SupplierInvokeTopManRpcService {

    void insertPurchaseTopMan(PurchaseAmateurHeadDTO headDTO);

}
