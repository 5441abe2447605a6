package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;

/**
 * Mapper of PurchaseDeliveryWater
 */
public interface PurchaseDeliveryWaterMapper extends ElsBaseMapper<PurchaseDeliveryWater> {
}
