package com.selbelor.modules.expense.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.entity.CostExpenseItem;

import java.util.List;

/**   
 * @Description: 快递运费维护
 */
public interface CostExpenseService extends IService<CostExpense> {

	/**
	 * 添加一对多
	 * @param costExpense
	 * @param costExpenseItemList
	 */
	public void saveMain(CostExpense costExpense,List<CostExpenseItem> costExpenseItemList);

	/**
	 * 修改一对多
	 * @param costExpense
	 * @param costExpenseItemList
	 */	
	public void updateMain(CostExpense costExpense,List<CostExpenseItem> costExpenseItemList);

	/**
	 * 删除一对多
	 * @Param id
	 */
	public void deleteMain(String id);

	/**
	 * 批量删除一对多
	 * @Param idList
	 */
	public void deleteBatchMain(List<String> idList);

	/**
	 * 校验，将单号重复的数据删除
	 */
	void duplicateCheck();
}
