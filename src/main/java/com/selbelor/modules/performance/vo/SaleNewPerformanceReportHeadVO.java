/*
 * Extends the sales-side report head entity with two child lists, report items and item scoring
 * rows, so a head and both sets of children move as one object. The accessors are hand-written,
 * and toString prints the inherited head's toString followed by both lists. Equals and hashCode
 * are not overridden here.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItemGrad;

import java.util.List;

public class SaleNewPerformanceReportHeadVO extends SaleNewPerformanceReportHead {

	private static final long serialVersionUID = 1L;

	private List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList;
	private List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList;

    public void setSaleNewPerformanceReportItemList(List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList) {
        this.saleNewPerformanceReportItemList = saleNewPerformanceReportItemList;
    }

    public void setSaleNewPerformanceReportItemGradList(List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
        this.saleNewPerformanceReportItemGradList = saleNewPerformanceReportItemGradList;
    }

    public List<SaleNewPerformanceReportItem> getSaleNewPerformanceReportItemList() {
        return saleNewPerformanceReportItemList;
    }

    public List<SaleNewPerformanceReportItemGrad> getSaleNewPerformanceReportItemGradList() {
        return saleNewPerformanceReportItemGradList;
    }

		/**
		 * Restores the no-argument constructor that declaring the two-list constructor would
		 * otherwise remove; both lists then start as null.
		 */
		public SaleNewPerformanceReportHeadVO() {
		}

	/**
	 * Arguments go in order items, then grades. Both references are stored as given, so the
	 * caller's later changes to either list are visible here.
	 */
	public SaleNewPerformanceReportHeadVO(List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList, List<SaleNewPerformanceReportItemGrad> saleNewPerformanceReportItemGradList) {
		this.saleNewPerformanceReportItemList = saleNewPerformanceReportItemList;
		this.saleNewPerformanceReportItemGradList = saleNewPerformanceReportItemGradList;
	}

	@Override
	public String toString() {
		return "SaleNewPerformanceReportHeadVO(super=" + super.toString() + ", saleNewPerformanceReportItemList=" + this.getSaleNewPerformanceReportItemList() + ", saleNewPerformanceReportItemGradList=" + this.getSaleNewPerformanceReportItemGradList() + ")";
	}
}
