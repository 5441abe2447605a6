/*
 * Stores and fetches budget adjustment records through the inherited MyBatis-Plus mapper. It
 * offers single and batch deletes by id and one lookup by budget.
 */
package com.selbelor.modules.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import com.selbelor.modules.budget.mapper.BudgetAdjustmentMapper;
import com.selbelor.modules.budget.service.BudgetAdjustmentService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BudgetAdjustmentServiceImpl extends BaseServiceImpl<BudgetAdjustmentMapper, BudgetAdjustment> implements BudgetAdjustmentService {
	@Override
	public void saveBudgetAdjustment(BudgetAdjustment budgetAdjustment) {
		this.save(budgetAdjustment);
	}

	@Override
	public void updateBudgetAdjustment(BudgetAdjustment budgetAdjustment) {
		baseMapper.updateById(budgetAdjustment);
	}

	@Override
	public void delBudgetAdjustment(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBudgetAdjustment(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Matches rows with the given budget id and audit status "0". selectOne returns null when none
	 * match, and MyBatis-Plus raises an error when more than one does, so at most one such row per
	 * budget is expected.
	 */
	@Override
	public BudgetAdjustment queryByBudgetId(String budgetId) {
		LambdaQueryWrapper<BudgetAdjustment> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(BudgetAdjustment::getBudgetId, budgetId);
		lambdaQueryWrapper.eq(BudgetAdjustment::getAuditStatus, "0");
		return baseMapper.selectOne(lambdaQueryWrapper);
	}
}
