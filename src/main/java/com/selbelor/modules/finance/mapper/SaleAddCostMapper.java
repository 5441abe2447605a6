package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SaleAddCost;

/**
 * Mapper of SaleAddCost
 */
public interface SaleAddCostMapper extends ElsBaseMapper<SaleAddCost> {
}
