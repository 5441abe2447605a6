package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;

/**
 * Mapper of PurchaseDeductCostItem
 */
public interface PurchaseDeductCostItemMapper extends ElsBaseMapper<PurchaseDeductCostItem> {
}
