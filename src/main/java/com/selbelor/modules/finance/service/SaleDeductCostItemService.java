package com.selbelor.modules.finance.service;

import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;

/**
 * Service of SaleDeductCostItem
 */
public interface SaleDeductCostItemService extends IService<SaleDeductCostItem> {

    /**
     * mainId is the id of the sale deduction head that owns the lines.
     */
    List<SaleDeductCostItem> selectByMainId(String mainId);

    /**
     * Removes every line of that head in one call.
     */
    void deleteByMainId(String mainId);
}
