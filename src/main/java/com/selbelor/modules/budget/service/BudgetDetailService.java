package com.selbelor.modules.budget.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.budget.entity.BudgetDetail;
import java.math.BigDecimal;
import java.util.List;

/**
 * Service of BudgetDetail
 */
public interface BudgetDetailService extends IService<BudgetDetail> {

    void saveBudgetDetail(BudgetDetail budgetDetail);

    void updateBudgetDetail(BudgetDetail budgetDetail);

    void delBudgetDetail(String id);

    void delBatchBudgetDetail(List<String> idList);

    /**
     * Adds up an amount over the details the wrapper selects and returns the total as a
     * BigDecimal.
     */
    BigDecimal countAmount(QueryWrapper<BudgetDetail> queryWrapper);
}
