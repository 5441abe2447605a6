package com.selbelor.modules.performance.enumerate;

/**
 * How a performance report was created.
 */
public enum PerformanceCreateTypeEnum {

    /**
     * The codes are the strings "0" and "1"; compare them through getValue(), not the ordinal or
     * the name.
     */
    AUTO("0", "自动创建"),
    MANUAL("1", "手动创建");

    private final String value;

    private final String desc;

    PerformanceCreateTypeEnum(String value, String desc) {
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
