package com.selbelor.modules.finance.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;

/**
 * Service of PurchaseDeductCostItem
 */
public interface PurchaseDeductCostItemService extends IService<PurchaseDeductCostItem> {

    /**
     * mainId is the id of the deduction head that owns the lines.
     */
    List<PurchaseDeductCostItem> selectByMainId(String mainId);

    /**
     * Removes every line of that head in one call.
     */
    void deleteByMainId(String mainId);
}
