/*
 * Supplier-side order head extended with its material rows and cost rows, so a head and its lines
 * can be passed and returned as one object. Only the two lists are added here. toString appends
 * them after the superclass output, and everything else, equality included, comes from the head
 * entity.
 */
package com.selbelor.modules.popularize.vo;

import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;

import java.util.List;

/**
 * @Description: 供应商TOPMAN订单
 */
public class SupplierTopmanOrderHeadVO extends SupplierTopmanOrderHead {

	/**
	 * Declared separately from the head entity's own serial version.
	 */
	private static final long serialVersionUID = 1L;

	/** 物料行 */
	private List<SupplierTopmanOrderItem> topmanOrderItemList;
	/** 费用行 */
	private List<SupplierTopmanOrderCost> topmanOrderCostList;

    public void setTopmanOrderItemList(final List<SupplierTopmanOrderItem> topmanOrderItemList) {
      this.topmanOrderItemList = topmanOrderItemList;
    }

    public void setTopmanOrderCostList(final List<SupplierTopmanOrderCost> topmanOrderCostList) {
      this.topmanOrderCostList = topmanOrderCostList;
    }

    public List<SupplierTopmanOrderItem> getTopmanOrderItemList() {
      return this.topmanOrderItemList;
    }

    public List<SupplierTopmanOrderCost> getTopmanOrderCostList() {
      return this.topmanOrderCostList;
    }

    public SupplierTopmanOrderHeadVO() {
    }

    /**
     * Sets only the two lists. Every head field keeps whatever the superclass no-argument
     * constructor leaves.
     */
    public SupplierTopmanOrderHeadVO(final List<SupplierTopmanOrderItem> topmanOrderItemList, final List<SupplierTopmanOrderCost> topmanOrderCostList) {
      this.topmanOrderItemList = topmanOrderItemList;
      this.topmanOrderCostList = topmanOrderCostList;
    }

    @Override
    public String toString() {
      // super.toString() comes first, so head fields print ahead of the rows.
      return "SupplierTopmanOrderHeadVO(super=" + super.toString() + ", topmanOrderItemList=" + this.getTopmanOrderItemList() + ", topmanOrderCostList=" + this.getTopmanOrderCostList() + ")";
    }
}
