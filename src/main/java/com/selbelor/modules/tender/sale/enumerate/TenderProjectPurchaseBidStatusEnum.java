/*
 * Maps the three states of a bid document purchase to string codes and Chinese labels.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * Status of a bid document purchase (0-new, 1-to be confirmed, 2-confirmed).
 */
public enum TenderProjectPurchaseBidStatusEnum {
    NEW("0", "新建"),
    NOT_CONFIRM("1", "待确认"),
    CONFIRM("2", "已确认");

    /**
     * Codes run from "0" to "2" in declaration order, but callers should read them from
     * getValue(), not ordinal().
     */
    private final String value;
    private final String desc;

    TenderProjectPurchaseBidStatusEnum(String value, String desc) {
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
