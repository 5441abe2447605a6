/*
 * Takes a sale delivery-water DTO over RPC, converts it to the SaleDeliveryWater entity and
 * inserts it directly through the mapper, without a service layer.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.mapper.SaleDeliveryWaterMapper;
import com.selbelor.modules.reconciliation.api.dto.SaleDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.SaleDeliveryWaterRpcService;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SaleDeliveryWaterRpcDubboServiceImpl implements SaleDeliveryWaterRpcService {

    @Autowired
    private SaleDeliveryWaterMapper saleDeliveryWaterMapper;

    @Override
    public void insert(SaleDeliveryWaterDTO saleDeliveryWaterDTO) {
        // Turns the DTO into a SaleDeliveryWater, the entity type the mapper inserts.
        SaleDeliveryWater saleDeliveryWater = SysUtil.copyProperties (saleDeliveryWaterDTO, SaleDeliveryWater.class);
        // Nothing here checks for an existing row, so calling twice with the same data attempts
        // two inserts.
        saleDeliveryWaterMapper.insert(saleDeliveryWater);
    }
}
