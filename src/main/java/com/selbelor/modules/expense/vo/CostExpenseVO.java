/*
 * View object that carries a cost expense head together with its detail rows, so both can travel
 * as one object. It adds only the item list, its accessors, two constructors and a toString.
 */
package com.selbelor.modules.expense.vo;

import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.entity.CostExpenseItem;

import java.util.List;

public class CostExpenseVO  extends CostExpense {

	private static final long serialVersionUID = 1L;
    
	public void setCostExpenseItemList(final List<CostExpenseItem> costExpenseItemList) {
		this.costExpenseItemList = costExpenseItemList;
	}

	public List<CostExpenseItem> getCostExpenseItemList() {
		return costExpenseItemList;
	}

	private List<CostExpenseItem> costExpenseItemList;
	
	public CostExpenseVO() {}

	public CostExpenseVO(final List<CostExpenseItem> costExpenseItemList) {
		this.costExpenseItemList = costExpenseItemList;
	}

	@Override
	public String toString() {
		// Includes the head fields through super.toString. A null list prints as null.
		return "CostExpenseVO(super=" + super.toString() + ", costExpenseItemList=" + this.getCostExpenseItemList() + ")";
	}
	
}
