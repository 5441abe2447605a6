/*
 * Pairs each source of a contract clause with a stored code string and a Chinese label; to turn a
 * code back into a constant, iterate values() and compare getValue.
 */
package com.selbelor.modules.contract.enumerate;

/**
 *
 * 合同条款来源类型 purchaseRequest采购申请 order采购订单 bidding招投标 ebidding在线竞价 enquiry询报价
 *
 */

public enum ContractItemSourceTypeEnum {
	PURCHAS_REQUEST("purchaseRequest", "采购申请"),
	ORDER("order", "采购订单"),
	BIDDING("bidding", "招投标"),
	EBIDDING("ebidding", "在线竞价"),
	ENQUIRY("enquiry", "询报价"),
	;

	private final String value;
	private final String desc;

	ContractItemSourceTypeEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}
	public String getValue() {
		return value;
	}
	public String getDesc() {
		return desc;
	}
}
