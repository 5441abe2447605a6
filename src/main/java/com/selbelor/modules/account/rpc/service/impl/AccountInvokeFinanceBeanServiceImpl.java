/*
 * Forwards delivery-water inserts to DeliveryWaterRpcService, adding no checks or conversion of
 * its own.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.account.rpc.service.AccountInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AccountInvokeFinanceBeanServiceImpl implements AccountInvokeFinanceRpcService {

    @Resource
    @Lazy
    private DeliveryWaterRpcService deliveryWaterRpcService;

    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        deliveryWaterRpcService.insert(purchaseDeliveryWaterDTO);
    }
}
