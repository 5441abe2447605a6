/*
 * Spring service for detail rows that passes each by-head-id call straight to
 * CostExpenseItemMapper. CostExpenseServiceImpl uses it to clear and rewrite the rows of a head.
 */
package com.selbelor.modules.expense.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.expense.entity.CostExpenseItem;
import com.selbelor.modules.expense.mapper.CostExpenseItemMapper;
import com.selbelor.modules.expense.service.CostExpenseItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**   
 * @Description: 快递运费明细
 */
@Service
public class CostExpenseItemServiceImpl extends BaseServiceImpl<CostExpenseItemMapper, CostExpenseItem> implements CostExpenseItemService {

	@Override
	public List<CostExpenseItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The mapper's boolean result is dropped, so a head that has no rows deletes nothing and
		// raises no error.
		baseMapper.deleteByMainId(mainId);
	}
}
