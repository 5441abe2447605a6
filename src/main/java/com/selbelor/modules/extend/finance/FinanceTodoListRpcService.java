package com.selbelor.modules.extend.finance;

import java.util.List;

/**
 * 财务类待办
 */
public interface FinanceTodoListRpcService {
	
	/**
	 * 采购订单 -> 应收确认
	 */
	Integer countPurchaseOrderHeadSaleRecAffirmStatusList(String userId, List<String> typeList);

	/**
	 * 采购订单 -> 发票确认
	 */
	Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(String userId, List<String> typeList);

	/**
	 * 采购加价成本
	 */
	Integer countPurchaseAddCostList(String userId, List<String> typeList);

	/**
	 * 采购扣减成本
	 */
	Integer countPurchaseDeductCostList(String userId, List<String> typeList);

	/**
	 * 销售对账单
	 */
	Integer countSaleReconciliationList(String userId, List<String> typeList);

	/**
	 * 销售扣减成本
	 */
	Integer countSaleDeductCostList(String userId, List<String> typeList);

}
