/*
 * Codes for bid letter format types with Chinese labels; the constants are declared in the order
 * "0", "9", "1", so ordinal() does not follow the code values.
 */
package com.selbelor.modules.tender.attachment.enumerate;

public enum  BidLetterFormatTypeEnum {
	BID_OPENING_PREVIEW_FORM("0","开标预览表/第一步开标预览表/预审招标文件"),
	OTHER("9","其他"),
	RESULT_FORMAT_TYPE("1","第二步开标预览表")
	
	;
	
	private String value;
	private String desc;

	private BidLetterFormatTypeEnum(String value, String desc) {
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
