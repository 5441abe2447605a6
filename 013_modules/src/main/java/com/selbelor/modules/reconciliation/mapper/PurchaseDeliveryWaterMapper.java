package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseDeliveryWater;

/**
 * @Description: 采购发货流水
 */
public interface PurchaseDeliveryWaterMapper extends ElsBaseMapper<PurchaseDeliveryWater> {
}
