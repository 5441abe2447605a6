package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;

/**
 * Mapper of SaleDeliveryWater
 */
public interface SaleDeliveryWaterMapper extends ElsBaseMapper<SaleDeliveryWater> {
}
