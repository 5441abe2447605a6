package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;

/**
 * Contract-side client for reading source line items from bidding, electronic bidding, enquiry and
 * purchase request modules by line id.
 */
public interface ContractInvokeInquiryRpcService {
	
	/**
	 * 据id查询竞价审价单子表
	 * @param id
	 * @return
	 */
	PurchaseBiddingItemDTO getBiddingItemById(String id);
	
	/**
	 * 根据id查询电子招标审价单子表
	 * @param id
	 * @return
	 */
	PurchaseEbiddingItemDTO getEbiddingItemById(String id);
	
	/**
	 * 据id查询询价
	 * @param id
	 * @return
	 */
	PurchaseEnquiryItemDTO getEnquiryItemById(String id);
	
	/**
	 * 根据id查询采购申请
	 * @param id
	 * @return
	 */
	PurchaseRequestItemDTO getRequestItemById(String id);
	
}
