package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;

/**
 * Mapper of PurchaseDeductCost
 */
public interface PurchaseDeductCostMapper extends ElsBaseMapper<PurchaseDeductCost> {
}
