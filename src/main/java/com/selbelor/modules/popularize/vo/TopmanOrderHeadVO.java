/*
 * Purchaser-side order head extended with its material rows and cost rows, so a head and its lines
 * travel as one object. Only the two lists are added, and toString appends them after the
 * superclass output. Equality is whatever the head entity defines.
 */
package com.selbelor.modules.popularize.vo;

import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;

import java.util.List;

/**
 * @Description: 采购商TOPMAN订单
 */
public class TopmanOrderHeadVO extends TopmanOrderHead {

	private static final long serialVersionUID = 1L;

	/** 物料行 */
	private List<TopmanOrderItem> topmanOrderItemList;
	/** 费用行 */
	private List<TopmanOrderCost> topmanOrderCostList;

    public void setTopmanOrderItemList(final List<TopmanOrderItem> topmanOrderItemList) {
      this.topmanOrderItemList = topmanOrderItemList;
    }

    public void setTopmanOrderCostList(final List<TopmanOrderCost> topmanOrderCostList) {
      this.topmanOrderCostList = topmanOrderCostList;
    }

    public List<TopmanOrderItem> getTopmanOrderItemList() {
      return this.topmanOrderItemList;
    }

    public List<TopmanOrderCost> getTopmanOrderCostList() {
      return this.topmanOrderCostList;
    }

    public TopmanOrderHeadVO() {
    }

    /**
     * Fills only the two lists. Head fields stay as the superclass no-argument constructor leaves
     * them.
     */
    public TopmanOrderHeadVO(final List<TopmanOrderItem> topmanOrderItemList, final List<TopmanOrderCost> topmanOrderCostList) {
      this.topmanOrderItemList = topmanOrderItemList;
      this.topmanOrderCostList = topmanOrderCostList;
    }

    @Override
    public String toString() {
      // Head fields print first via super.toString(), followed by both lists.
      return "TopmanOrderHeadVO(super=" + super.toString() + ", topmanOrderItemList=" + this.getTopmanOrderItemList() + ", topmanOrderCostList=" + this.getTopmanOrderCostList() + ")";
    }
}
