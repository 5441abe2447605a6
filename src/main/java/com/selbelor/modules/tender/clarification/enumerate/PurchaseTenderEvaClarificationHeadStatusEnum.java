/*
 * Pairs each status with a string code kept in value and a Chinese label in desc. Stored statuses
 * are codes such as "0", so they match getValue(), not name().
 */
package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Status of an evaluation clarification of the purchaser (0-saved, 1-sent).
 */
public enum PurchaseTenderEvaClarificationHeadStatusEnum {
    NEW("0", "已保存"),
    HAS_BEEN_SENT("1", "已发出");

    private final String value;
    private final String desc;

    PurchaseTenderEvaClarificationHeadStatusEnum(String value, String desc) {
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
