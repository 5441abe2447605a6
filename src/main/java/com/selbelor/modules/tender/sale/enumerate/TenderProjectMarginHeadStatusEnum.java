/*
 * Gives the payment states of a margin payment sheet as string codes "0" to "3": unpaid, partly
 * paid, paid and refunded. Each code has a Chinese label read through getDesc.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * 缴纳单状态枚举
 */
public enum TenderProjectMarginHeadStatusEnum {

    UNPAID("0", "未缴纳"),
    PART_PAID("1", "部分缴纳"),
    PAID("2", "已缴纳"),
    REFUNDED("3", "已退款");
    private final String value;
    private final String desc;

    TenderProjectMarginHeadStatusEnum(String value, String desc) {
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
