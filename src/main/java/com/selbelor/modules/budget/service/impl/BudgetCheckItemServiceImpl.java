/*
 * Keeps budget check items, each tied to a head by its head id. Standard CRUD goes through the
 * inherited baseMapper, while removing all items of one head uses the separately injected mapper's
 * own delByHeadId method. findByHeadId feeds the head service's detail view.
 */
package com.selbelor.modules.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import com.selbelor.modules.budget.mapper.BudgetCheckItemMapper;
import com.selbelor.modules.budget.service.BudgetCheckItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BudgetCheckItemServiceImpl extends ServiceImpl<BudgetCheckItemMapper, BudgetCheckItem> implements BudgetCheckItemService {
	@Autowired
	private BudgetCheckItemMapper budgetCheckItemMapper;

	@Override
	public void saveBudgetCheckItem(BudgetCheckItem budgetCheckItem) {
		this.save(budgetCheckItem);
	}

	@Override
	public void updateBudgetCheckItem(BudgetCheckItem budgetCheckItem) {
		baseMapper.updateById(budgetCheckItem);
	}

	@Override
	public void delBudgetCheckItem(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchBudgetCheckItem(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void delByHeadId(String headId) {
		budgetCheckItemMapper.delByHeadId(headId);
	}

	/**
	 * Builds an equality filter on head id only, so every item of the head comes back in no
	 * specified order, and a head with no items gives an empty list.
	 */
	@Override
	public List<BudgetCheckItem> findByHeadId(String headId) {
		LambdaQueryWrapper<BudgetCheckItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(BudgetCheckItem::getHeadId, headId);
		return baseMapper.selectList(lambdaQueryWrapper);
	}
}
