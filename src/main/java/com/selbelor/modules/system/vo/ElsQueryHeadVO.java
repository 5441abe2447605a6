/*
 * Adds a list of ElsQueryItem rows to an inherited ElsQueryHead. The list is marked
 * @ExcelCollection under "高级查询行" with ArrayList as its type, so the project's Excel framework
 * handles it as a nested table. toString prints the parent followed by the list.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;

import java.util.ArrayList;
import java.util.List;

public class ElsQueryHeadVO extends ElsQueryHead {
	private static final long serialVersionUID = 1L;

	@ExcelCollection(name="高级查询行", type = ArrayList.class)
	private List<ElsQueryItem> elsQueryItemList;

	public void setElsQueryItemList(final List<ElsQueryItem> elsQueryItemList) {
		this.elsQueryItemList = elsQueryItemList;
	}

	public List<ElsQueryItem> getElsQueryItemList() {
		return elsQueryItemList;
	}

	public ElsQueryHeadVO() {
	}

	/**
	 * Sets only the item list; the inherited fields keep their default values.
	 */
	public ElsQueryHeadVO(final List<ElsQueryItem> elsQueryItemList) {
		this.elsQueryItemList = elsQueryItemList;
	}

	@Override
	public String toString() {
		return "ElsQueryHeadVO(super=" + super.toString() + ", elsQueryItemList=" + this.getElsQueryItemList() + ")";
	}
}
