package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseAddCost;

/**
 * Mapper of PurchaseAddCost
 */
public interface PurchaseAddCostMapper extends ElsBaseMapper<PurchaseAddCost> {
}
