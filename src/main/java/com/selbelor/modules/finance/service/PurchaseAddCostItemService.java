package com.selbelor.modules.finance.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;

/**
 * Service of PurchaseAddCostItem
 */
public interface PurchaseAddCostItemService extends IService<PurchaseAddCostItem> {

    /**
     * mainId is the id of the add-cost head that owns the lines.
     */
    List<PurchaseAddCostItem> selectByMainId(String mainId);

    /**
     * Removes every line of that head in one call.
     */
    void deleteByMainId(String mainId);
}
