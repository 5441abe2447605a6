/*
 * Fixed set of quota-protocol document statuses. Each pairs the string code stored on the head
 * with a Chinese label, with codes running from "0" to "4".
 */
package com.selbelor.modules.quotaProcotol.enumerate;

public enum PurchaseQuotaProcotolStatusEnum {

	NEW("0", "新建"),
	UN_EFFECTIVE("1", "未生效"),
	EFFECTIVE("2", "生效"),
	EXPIRE("3", "失效"),
	CANCEL("4", "作废");
	
	private final String value;
	
	private final String desc;

	PurchaseQuotaProcotolStatusEnum(String value, String desc) {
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
