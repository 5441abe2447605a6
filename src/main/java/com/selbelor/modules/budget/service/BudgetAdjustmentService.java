package com.selbelor.modules.budget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import java.util.List;

/**
 * Service of BudgetAdjustment
 */
public interface BudgetAdjustmentService extends IService<BudgetAdjustment> {

    void saveBudgetAdjustment(BudgetAdjustment budgetAdjustment);

    void updateBudgetAdjustment(BudgetAdjustment budgetAdjustment);

    void delBudgetAdjustment(String id);

    /**
     * Batch form of delBudgetAdjustment.
     */
    void delBatchBudgetAdjustment(List<String> idList);

    /**
     * Looks up by the budget's id, not by the adjustment's own id.
     */
    BudgetAdjustment queryByBudgetId(String budgetId);
}
