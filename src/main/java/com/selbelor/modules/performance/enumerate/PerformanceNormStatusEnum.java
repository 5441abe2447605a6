package com.selbelor.modules.performance.enumerate;

/**
 * Status of a performance norm.
 */
public enum PerformanceNormStatusEnum {

    /**
     * The codes are the strings "0" and "1"; compare them through getValue(), not the ordinal or
     * the name.
     */
    VALID("0", "有效"),
    CANCEL("1", "作废");

    private final String value;

    private final String desc;

    PerformanceNormStatusEnum(String value, String desc) {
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
