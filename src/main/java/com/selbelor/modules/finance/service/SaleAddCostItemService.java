package com.selbelor.modules.finance.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SaleAddCostItem;

/**
 * Service of SaleAddCostItem
 */
public interface SaleAddCostItemService extends IService<SaleAddCostItem> {

    /**
     * mainId is the id of the sale add-cost head that owns the lines.
     */
    List<SaleAddCostItem> selectByMainId(String mainId);

    /**
     * Removes every line of that head in one call.
     */
    void deleteByMainId(String mainId);
}
