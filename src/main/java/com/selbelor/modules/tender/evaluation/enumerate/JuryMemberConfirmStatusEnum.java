/*
 * Maps jury member confirmation states to string codes and Chinese display labels.
 */
package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Confirmation of a jury member (0-to be confirmed, 1-joins, 2-refuses).
 */
public enum JuryMemberConfirmStatusEnum {
    BE_CONFIRMED("0", "待确认"),
    CONFIRMED("1", "确认参加"),
    REFUSE("2", "拒绝参加");

    /**
     * The code is a string, so compare stored codes with getValue().equals rather than with
     * ordinal().
     */
    private final String value;
    private final String desc;

    JuryMemberConfirmStatusEnum(String value, String desc) {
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
