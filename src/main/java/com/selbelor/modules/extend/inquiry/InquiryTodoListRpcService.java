package com.selbelor.modules.extend.inquiry;

import java.util.List;

/**
 * 询价类待办
 */
public interface InquiryTodoListRpcService {
	
	/**
	 * 采购询价列表
	 */
	Integer countPurchaseEnquiryList(String userId, List<String> typeList);

	/**
	 * 销售询价列表
	 */
	Integer countSaleEnquiryList(String userId, List<String> typeList);

	/**
	 * 销售电子竞价列表
	 */
	Integer countSaleEbiddingList(String userId, List<String> typeList);

	/**
	 * 采购电子竞价列表
	 */
	Integer countPurchaseEbiddingList(String userId, List<String> typeList);

	/**
	 * 采购招标列表
	 */
	Integer countPurchaseBiddingList(String userId, List<String> typeList);

	/**
	 * 销售招标列表
	 */
	Integer countSaleBiddingList(String userId, List<String> typeList);

	/**
	 * 采购资格预审
	 */
	Integer countPurchaseQualificationList(String userId, List<String> typeList);
}
