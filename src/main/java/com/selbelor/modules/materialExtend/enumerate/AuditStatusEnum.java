/*
 * Defines the four approval states, each pairing a fixed string code from "0" to "3" with a
 * Chinese display label, which getValue and getDesc return.
 */
package com.selbelor.modules.materialExtend.enumerate;

/**
 * 审批状态
 */
public enum AuditStatusEnum {

	/**
	 * 未审批
	 */
	NEW("0", "未审批"),

	/**
	 * 审批中
	 */
	AUDITING("1", "审批中"),

	/**
	 * 审批通过
	 */
	PASS("2", "审批通过"),

	/**
	 * 审批拒绝
	 */
	REJECT("3", "审批拒绝");

	private final String value;
	private final String desc;

	AuditStatusEnum(String value, String desc) {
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
