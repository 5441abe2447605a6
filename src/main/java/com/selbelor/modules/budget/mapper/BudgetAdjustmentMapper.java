package com.selbelor.modules.budget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.budget.entity.BudgetAdjustment;

/**
 * Mapper of BudgetAdjustment
 */
public interface BudgetAdjustmentMapper extends ElsBaseMapper<BudgetAdjustment> {
}
