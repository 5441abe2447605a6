/*
 * Remote-call contract that inserts a purchase delivery-water entry from a DTO and returns
 * nothing.
 */
package com.selbelor.modules.reconciliation.api.service;

import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;

public interface DeliveryWaterRpcService {

    void insert(PurchaseDeliveryWaterDTO purchaseDeliveryWaterDTO);
}
