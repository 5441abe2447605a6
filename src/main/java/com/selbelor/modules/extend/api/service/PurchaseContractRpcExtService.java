/*
 * Declares contract-item lookups: one item per supplier code, a string for an inquiry number and
 * sales org, and a string map for a key set.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtVO;

import java.util.Map;
import java.util.Set;

public interface PurchaseContractRpcExtService {
	
	PurchaseContractItemExtVO recentlyItem(String supplierCode);

	/**
	 * 报价单生成定价单查询
	 */
	String queryContractItemByInquiry(String inquiryNumber, String saleOrgCode);

	/**
	 * 报价单生成定价单查询
	 * @param set
	 * @return
	 */
	Map<String, String> queryContractItemByInquiryElse(Set<String> set);
}
