package com.selbelor.modules.account.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;

/**
 * 账号模块调用财务模块
 */
public interface AccountInvokeFinanceRpcService {

    /**
     * Writes one purchase delivery water record through the finance module.
     */
    void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO);
}
