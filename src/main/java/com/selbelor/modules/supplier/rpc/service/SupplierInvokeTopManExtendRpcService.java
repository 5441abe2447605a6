package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;

/**
 * SupplierInvokeTopManExtendRpcService
 */
public interface SupplierInvokeTopManExtendRpcService {

    void insertPurchaseTopMan(PurchaseAmateurHeadDTO purchaseAmateurHeadDTO);
}
