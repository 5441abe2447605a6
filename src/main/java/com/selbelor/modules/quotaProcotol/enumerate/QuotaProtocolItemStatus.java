/*
 * Lists the three states of a quota protocol line, each holding a string code from "0" to "2" and
 * a display label.
 */
package com.selbelor.modules.quotaProcotol.enumerate;

/**
 * 定额协议行状态
 * 0-新建，1-生效，2-作废
 */
public enum QuotaProtocolItemStatus {

    NEW("0","新建"),
    EFFECTIVED("1","生效"),
    CANCEL("2","作废");

    private String value;

	private String desc;

	public String getValue() {
		return value;
	}

	public String getDesc() {
		return desc;
	}

	QuotaProtocolItemStatus(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }
}
