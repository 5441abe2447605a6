/*
 * Operation types, each pairing a lowercase code with a Chinese label.
 */
package com.selbelor.modules.extend.api.enums;

/**
 * @类名: 操作类型
 */
public enum ZkOpEnum {

	ADD("add","新增"),
	UPDATE("update","变更"),
	CLOSE("close","关闭"),
	SUBMIT("submit","提交"),
	ADUIT("aduit","审核"),
	ITEM_OPEN("open","订单行打开"),
	/**
	 * ITEM_CLOSE reuses the code close from CLOSE, so the code alone cannot tell them apart.
	 */
	ITEM_CLOSE("close","订单行关闭");

	private String type;
	
	private String desc;

	ZkOpEnum(String type, String desc) {
		this.type = type;
		this.desc = desc;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public String getType() {
		return type;
	}
}
