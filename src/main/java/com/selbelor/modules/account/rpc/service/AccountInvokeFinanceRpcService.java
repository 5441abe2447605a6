package com.selbelor.modules.account.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;

/**
 * AccountInvokeFinanceRpcService
 */
public interface AccountInvokeFinanceRpcService {

    void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO);
}
