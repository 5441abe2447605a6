package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SaleDeductCost;

/**
 * Mapper of SaleDeductCost
 */
public interface SaleDeductCostMapper extends ElsBaseMapper<SaleDeductCost> {
}
