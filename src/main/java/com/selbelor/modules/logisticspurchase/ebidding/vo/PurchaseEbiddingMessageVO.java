/*
 * Adds three plain string fields to the e-bidding head entity: the purchaser company name, the
 * supplier name and the supplier account. Lombok supplies the accessors, both constructors and a
 * toString that includes the head's fields.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseEbiddingMessageVO extends PurchaseEbiddingHeadLp{

	/**
	 * 采购方公司名称
	 */
	private String purchaseCompanyName;

	/**
	 * 供应商公司公司名称
	 */
	private String supplierName;

	/**
	 * 供应商公司账号
	 */
	private String toElsAccount;

}
