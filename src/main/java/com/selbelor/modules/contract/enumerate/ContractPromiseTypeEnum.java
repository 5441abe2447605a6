/*
 * Types of contract promise document, each a code string plus a Chinese label.
 */
package com.selbelor.modules.contract.enumerate;

/**
 *
 * 合同履约单的类型 order订单 promisePurchase 采购创建履约单 promiseSale 销售创建履约单
 *
 */

public enum ContractPromiseTypeEnum {
	ORDER("order","订单"),
	/**
	 * The codes put promise first, unlike the constant names, so compare getValue, not name().
	 */
	PURCHASE_PROMISE("promisePurchase","采购创建履约单"),
	SALE_PROMISE("promiseSale","销售创建履约单"),
	;

	private final String value;
	private final String desc;

	ContractPromiseTypeEnum(String value, String desc) {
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
