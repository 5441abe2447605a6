/*
 * Lists the four states of a tender agency library record, each pairing a stored string code with
 * a readable label.
 */
package com.selbelor.modules.tender.library.enumerate;

/** 设置(招标代理机构库)状态枚举*/
public enum TenderAgencyLibraryStateEnum {
	
	NEW("0", "新建"),
	NO_ENABLE("1", "未启用"),
	ENABLE("2", "启用"),
	FREEZE("3", "冻结");

	private String value;
	private String desc;

	TenderAgencyLibraryStateEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	public String getValue() {
		return this.value;
	}

	public String getDesc() {
		return this.desc;
	}
	
	/**
	 * Scans every constant in order and compares its code with equals, so a null or unknown code
	 * gives false.
	 */
	public static Boolean contains(String code) {
		for(TenderAgencyLibraryStateEnum statusEnum : TenderAgencyLibraryStateEnum.values()) {
			if(statusEnum.getValue().equals(code)){
				return true;
			}
		}
		return false;
	}
	
}
