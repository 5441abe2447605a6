package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SaleAddCostItem;

/**
 * Mapper of SaleAddCostItem
 */
public interface SaleAddCostItemMapper extends ElsBaseMapper<SaleAddCostItem> {
}
