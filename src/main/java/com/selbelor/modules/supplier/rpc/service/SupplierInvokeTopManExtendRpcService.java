package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;

/**
 * 供应商注册调用达人模块：新增达人
 */
public interface SupplierInvokeTopManExtendRpcService {

    /**
     * The method returns nothing, so a failed insert can reach the caller only as an exception.
     */
    void insertPurchaseTopMan(PurchaseAmateurHeadDTO purchaseAmateurHeadDTO);
}
