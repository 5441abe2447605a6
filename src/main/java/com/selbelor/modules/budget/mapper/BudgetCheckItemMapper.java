package com.selbelor.modules.budget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.budget.entity.BudgetCheckItem;

/**
 * Mapper of BudgetCheckItem
 */
public interface BudgetCheckItemMapper extends ElsBaseMapper<BudgetCheckItem> {

    /**
     * Deletes the lines of a budget check.
     */
    int delByHeadId(String headId);
}
