/*
 * Declares a single operation, matchPrice, which receives a list of purchase request items to
 * match against prices.
 */
package com.selbelor.modules.demand.service.price.match;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

/**
 * @Description: 采购申请 匹配价格
 */
public interface IPurchaseRequestHeadServiceMatchPrice {
	void matchPrice(List<PurchaseRequestItem> requestItemList);

}
