/*
 * Extends a purchase enquiry header with the purchasing company name, the supplier name and the
 * receiver account needed to address a message about it.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryMessageVO extends PurchaseEnquiryHeadLp {

	private String purchaseCompanyName;

	/**
	 * 供应商名称
	 */
	private String supplierName;
	
	/**
	 * 接收方编码
	 */
	private String toElsAccount;
}
