/*
 * States of a contract promise document, kept as string codes with Chinese labels.
 */
package com.selbelor.modules.contract.enumerate;

/**
 *
 * 合同履约单状态 0新建 1待确认 2已确认 4已退回 5已作废
 *
 */

public enum ContractPromiseStatusEnum {
	CONTRACT_PROMISE_NEW("0","新建"),
	CONTRACT_PROMISE_CONFIRMING("1","待确认"),
	CONFIRMED("2","已确认"),
	/**
	 * Code 3 is not used, so ordinal() does not match the code.
	 */
	REFUND("4","已退回"),
	CANCEL("5","已作废"),
	;

	private final String value;
	private final String desc;

	ContractPromiseStatusEnum(String value, String desc) {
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
