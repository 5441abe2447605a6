/*
 * Stores budget detail rows through the inherited mapper and sums the amount of the rows picked by
 * a query the caller supplies.
 */
package com.selbelor.modules.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.budget.entity.BudgetDetail;
import com.selbelor.modules.budget.mapper.BudgetDetailMapper;
import com.selbelor.modules.budget.service.BudgetDetailService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BudgetDetailServiceImpl extends BaseServiceImpl<BudgetDetailMapper, BudgetDetail> implements BudgetDetailService {
	@Override
	public void saveBudgetDetail(BudgetDetail budgetDetail) {
		this.save(budgetDetail);
	}

	@Override
	public void updateBudgetDetail(BudgetDetail budgetDetail) {
		baseMapper.updateById(budgetDetail);
	}

	@Override
	public void delBudgetDetail(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBudgetDetail(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Loads every matching row and adds their amounts in memory, starting from zero: amounts 10.50
	 * and 2.25 give 12.75, and no match returns BigDecimal.ZERO. Each matched row must carry a
	 * non-null amount, because BigDecimal.add throws on null.
	 */
	@Override
	public BigDecimal countAmount(QueryWrapper<BudgetDetail> queryWrapper) {
		BigDecimal amount = BigDecimal.ZERO;
		List<BudgetDetail> list = list(queryWrapper);
		if (CollectionUtils.isEmpty(list)){
			return amount;
		}
		for (BudgetDetail budgetDetail:list){
			amount = amount.add(budgetDetail.getAmount());
		}
		return amount;
	}


}
