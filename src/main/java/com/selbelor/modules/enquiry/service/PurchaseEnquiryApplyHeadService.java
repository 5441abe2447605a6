/*
 * Declares the service contract for enquiry application heads, covering generation from a purchase
 * request, update of a head with its child rows, and message pushes.
 */
package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseQuoteEnquiryHead;
import com.selbelor.modules.enquiry.vo.PurchaseQuoteEnquiryHeadVO;

public interface PurchaseEnquiryApplyHeadService extends IService<PurchaseQuoteEnquiryHead> {

	/**
	 * 由需求申请单生成询价申请单
	 * @param purchaseRequestHead 需求申请单
	 */
	void generateEnquiryApply(PurchaseRequestHeadVO purchaseRequestHead);

	/**
	 * 修改询价申请单（子表附带）
	 * @param purchaseQuoteEnquiryHeadVO
	 */
	void updateMain(PurchaseQuoteEnquiryHeadVO purchaseQuoteEnquiryHeadVO);

	// 消息推送
	void doSendMessage(PurchaseCustmiseEnquiryItem item, String elsAccount);
	/**
	 * This overload sends the message for a whole head rather than a single item, and both
	 * overloads take the same account argument.
	 */
	void doSendMessage(PurchaseQuoteEnquiryHead head, String elsAccount);

}
