package com.selbelor.modules.finance.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;

/**
 * Mapper of PurchaseAddCostItem
 */
public interface PurchaseAddCostItemMapper extends ElsBaseMapper<PurchaseAddCostItem> {

    /**
     * Items of one cost head; an id with no items gives an empty list.
     */
    List<PurchaseAddCostItem> selectByMainId(String mainId);

    /**
     * Returns the number of rows deleted.
     */
    int deleteByMainId(String mainId);
}
