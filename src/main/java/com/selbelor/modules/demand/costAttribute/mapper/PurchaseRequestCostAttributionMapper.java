package com.selbelor.modules.demand.costAttribute.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;

/**
 * Mapper of PurchaseRequestCostAttribution.
 */
public interface PurchaseRequestCostAttributionMapper extends ElsBaseMapper<PurchaseRequestCostAttribution> {
}
