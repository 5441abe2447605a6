package com.selbelor.modules.budget.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.budget.entity.BudgetDetail;

/**
 * Mapper of BudgetDetail
 */
public interface BudgetDetailMapper extends ElsBaseMapper<BudgetDetail> {
}
