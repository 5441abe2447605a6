package com.selbelor.modules.enquiry.service;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import java.util.List;

/**
 * @Description: 提交到OA平台
 */
public interface PurchaseEnquiryAccessOAService {
	/**
	 * 提交价格申请到OA审核
	 * @param head
	 * @param items
	 */
	void submitOA(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> items);
}
