/*
 * Implements the delivery water RPC interface by handing each DTO to the finance module's
 * PurchaseDeliveryWaterService for insertion, with no conversion or checks here.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 单据流水接口服务实现DeliveryWaterRpcService
 */
@Service
public  class PurchaseDeliveryWaterRpcSingleServiceImpl implements DeliveryWaterRpcService {
    /**
     * The finance-side service that performs the insert.
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        this.purchaseDeliveryWaterService.insert(purchaseDeliveryWaterDTO);
    }
}
