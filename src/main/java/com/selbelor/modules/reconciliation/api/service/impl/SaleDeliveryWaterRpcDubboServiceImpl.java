/*
 * Takes a sale delivery water record sent over RPC as a DTO and stores it through the mapper. The
 * DTO is first copied into a new SaleDeliveryWater entity, the type the mapper's insert takes, and
 * nothing is returned to the caller.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.mapper.SaleDeliveryWaterMapper;
import com.selbelor.modules.reconciliation.api.dto.SaleDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.api.service.SaleDeliveryWaterRpcService;

import javax.annotation.Resource;

@RpcService
public class SaleDeliveryWaterRpcDubboServiceImpl implements SaleDeliveryWaterRpcService {

    @Resource
    private SaleDeliveryWaterMapper saleDeliveryWaterMapper;

    @Override
    public void insert(SaleDeliveryWaterDTO saleDeliveryWaterDTO) {
        SaleDeliveryWater saleDeliveryWater = SysUtil.copyProperties(saleDeliveryWaterDTO, SaleDeliveryWater.class);
        // Any exception from the insert is not caught here and reaches the RPC caller.
        saleDeliveryWaterMapper.insert(saleDeliveryWater);
    }
}
