/*
 * Lists the five states of a material index record, each pairing a string code from "0" to "4"
 * with a Chinese label. The pending-supplier-confirmation state takes the last code, "4", although
 * it is declared after rejection.
 */
package com.selbelor.modules.materialExtend.enumerate;

/**
 * 物料索引状态
 */
public enum MaterialHeadBaseStatusEnum {

	/**
	 * 新建
	 */
	NEW("0", "新建"),

	/**
	 * 待采购方确认
	 */
	WAIT_PURCHASE_CONFIRM("1", "待采购方确认"),

	/**
	 * 采方确认
	 */
	CONFIRM("2", "采方确认"),

	/**
	 * 采方拒绝
	 */
	REJECT("3", "采方拒绝"),

	/**
	 * 待供方确认
	 */
	SALE_CONFIRM("4", "待供方确认");

	private final String value;
	private final String desc;

	MaterialHeadBaseStatusEnum(String value, String desc) {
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
