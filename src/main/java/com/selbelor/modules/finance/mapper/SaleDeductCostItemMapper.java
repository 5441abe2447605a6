package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;

/**
 * Mapper of SaleDeductCostItem
 */
public interface SaleDeductCostItemMapper extends ElsBaseMapper<SaleDeductCostItem> {
}
