/*
 * Receives a purchase delivery-water DTO over RPC, logs it and passes it to
 * PurchaseDeliveryWaterService for storage.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.DeliveryWaterRpcService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService
public class PurchaseDeliveryWaterRpcDubboServiceImpl implements DeliveryWaterRpcService {

    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    @Override
    public void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO) {
        // Serializes the whole DTO to JSON, so every field of each insert appears in the info log.
        log.info("PurchaseDeliveryWaterRpcDubboServiceImpl , info {}", JSON.toJSONString(purchaseDeliveryWaterDTO));
        // The DTO itself goes to the service, with no conversion to an entity at this level.
        purchaseDeliveryWaterService.insert(purchaseDeliveryWaterDTO);
    }
}
