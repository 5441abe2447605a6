/*
 * Gives confirmation states for a margin payment line as string codes "0" to "3". Go by the labels
 * rather than the constant names: UNCONFIRMED carries the label for new, and SUBMIT carries the
 * label for unconfirmed.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * 缴纳明细确认状态枚举
 */
public enum TenderProjectMarginItemStatusEnum {

    UNCONFIRMED("0", "新建"),
    SUBMIT("1", "未确认"),
    CONFIRMED("2", "已确认"),
    REFUSED("3", "已拒绝");
    private final String value;
    private final String desc;

    TenderProjectMarginItemStatusEnum(String value, String desc) {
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
