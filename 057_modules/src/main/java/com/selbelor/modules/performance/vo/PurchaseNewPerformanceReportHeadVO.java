/*
 * Extends the report head entity with the list of its report items, so a head and its lines travel
 * together in one object. The accessors are hand-written rather than generated, and toString
 * prints the inherited head's toString followed by the item list.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;

import java.util.List;

public class PurchaseNewPerformanceReportHeadVO extends PurchaseNewPerformanceReportHead {

	private static final long serialVersionUID = 1L;

	private List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList;

    public void setPurchaseNewPerformanceReportItemList(List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList) {
        this.purchaseNewPerformanceReportItemList = purchaseNewPerformanceReportItemList;
    }

    public List<PurchaseNewPerformanceReportItem> getPurchaseNewPerformanceReportItemList() {
        return purchaseNewPerformanceReportItemList;
    }

		/**
		 * Declaring the list constructor removes Java's implicit no-argument constructor, so this
		 * one restores it; the item list then starts as null.
		 */
		public PurchaseNewPerformanceReportHeadVO() {
		}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * object.
	 */
	public PurchaseNewPerformanceReportHeadVO(List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList) {
		this.purchaseNewPerformanceReportItemList = purchaseNewPerformanceReportItemList;
	}

	@Override
	public String toString() {
		return "PurchaseNewPerformanceReportHeadVO(super=" + super.toString() + ", purchaseNewPerformanceReportItemList=" + this.getPurchaseNewPerformanceReportItemList() + ")";
	}
}
