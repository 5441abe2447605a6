/*
 * Service contract for cost expense detail rows. It adds a lookup and a deletion keyed by the head
 * record id to the generic IService operations.
 */
package com.selbelor.modules.expense.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.expense.entity.CostExpenseItem;

import java.util.List;

/**   
 * @Description: 快递运费明细
 */
public interface CostExpenseItemService extends IService<CostExpenseItem> {

	public List<CostExpenseItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);
}
