/*
 * Statuses of a reconciliation confirmation, pairing value strings "0" to "9" with Chinese labels.
 * Both fields are set only in the constructor and read through getValue and getDesc.
 */
package com.selbelor.modules.reconciliation.enumerate;

/**
 * 对账确认单状态
 */
public enum ReconciliationConfirmStatusEnum {

    /**
     * 采购发布发起对账时用
     */
    NEW("0","新建"),
    PUBLISH("1","发布中"),

    UNCONFIRMED("2","待对方确认"),

    UNCONFIRMEDS("3","待编方确认"),

    CONFIRMED("4","已确认"),
    
    /**
     * 作废
     */
    RENTURNED("5","已作废"),
    CLAIM("6","已认领"),
    UNCLAIM("7","待认领"),
    CHECKCOMPLETION("8","待核对"),
    COMPLETION("9","已完成"),
    
    ;

    private String value;

    private String desc;

	ReconciliationConfirmStatusEnum(String value, String desc) {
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
