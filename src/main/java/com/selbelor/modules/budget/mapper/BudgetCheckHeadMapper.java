package com.selbelor.modules.budget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.budget.entity.BudgetCheckHead;

/**
 * Mapper of BudgetCheckHead
 */
public interface BudgetCheckHeadMapper extends ElsBaseMapper<BudgetCheckHead> {
}
