/*
 * Remote-call contract that inserts a sale delivery-water entry from a DTO and returns nothing.
 */
package com.selbelor.modules.reconciliation.api.service;

import com.selbelor.modules.reconciliation.api.dto.SaleDeliveryWaterDTO;

public interface SaleDeliveryWaterRpcService {
    void insert(SaleDeliveryWaterDTO saleDeliveryWaterDTO);
}
