package com.selbelor.modules.tender.attachment.enumerate;

/**
 * Review order of the evaluation principles: 0 any order, 1 in order.
 */
public enum ReviewOrderEnum {
    /**
     * The codes are the stored values; compare stored data with getValue().
     */
    DISORDER("0", "无序"),
    ORDER("1", "有序");

    private final String value;
    private final String desc;

    ReviewOrderEnum(String value, String desc) {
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
