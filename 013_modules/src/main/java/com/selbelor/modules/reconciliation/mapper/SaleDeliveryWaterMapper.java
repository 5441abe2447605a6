package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleDeliveryWater;

/**
 * @Description: 销售发货流水
 */
public interface SaleDeliveryWaterMapper extends ElsBaseMapper<SaleDeliveryWater> {
}
