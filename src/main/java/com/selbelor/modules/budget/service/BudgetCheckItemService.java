package com.selbelor.modules.budget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import java.util.List;

/**
 * Service of BudgetCheckItem
 */
public interface BudgetCheckItemService extends IService<BudgetCheckItem> {

    void saveBudgetCheckItem(BudgetCheckItem budgetCheckItem);

    void updateBudgetCheckItem(BudgetCheckItem budgetCheckItem);

    void delBudgetCheckItem(String id);

    void delBatchBudgetCheckItem(List<String> idList);

    /**
     * Removes every line belonging to one check head.
     */
    void delByHeadId(String headId);

    /**
     * All lines of one check head.
     */
    List<BudgetCheckItem> findByHeadId(String headId);
}
