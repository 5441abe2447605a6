package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;

/**
 * 合同模块调用财务模块
 */
public interface ContractInvokeFinanceRpcService {

    /**
     * 写入收发货流水
     */
    void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO);
}
