package com.selbelor.modules.budget.mapper;

import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.budget.entity.BudgetManage;

/**
 * Mapper of BudgetManage
 */
public interface BudgetManageMapper extends ElsBaseMapper<BudgetManage> {

    /**
     * The budgets that match the given budget's dimension fields, status and audit status (fields
     * left null match any value).
     */
    List<BudgetManage> findByBudgetManage(BudgetManage budgetManage);
}
