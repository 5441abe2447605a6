/*
 * Contract status codes stored as numeric strings "0" through "10". sypmFddTaskStatusAdapter
 * matches incoming values against getValue() and uses getDesc() as the termination reason.
 */
package com.selbelor.modules.electronsign.fadada.enums;

public enum SypmFddDocContractStatusEnum {

    DRAFT("0", "草稿"),
    WAIT_OTHER_SIGN("1", "待他人签署"),
    COMPLETED("2", "已完成"),
    EXPIRED("3", "已过期"),
    REVOKED("4", "已撤销"),
    REFUSED_SIGN("5", "已拒签"),
    OVERDUE("6", "已逾期"),
    INVALIDATED("7", "已作废"),
    FILLING("8", "填写中"),
    REFUSED_FILL("9", "已拒填"),
    INVALIDATING("10", "作废确认中");

    private String value;
    private String desc;

    private SypmFddDocContractStatusEnum(String value, String desc) {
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
