package com.selbelor.modules.performance.enumerate;

/**
 * Use status of a performance template.
 */
public enum PerformanceTemplateStatusEnum {

    /**
     * The codes are the strings "0" to "2"; compare them through getValue(), not the ordinal or
     * the name.
     */
    UNUSED("0", "未使用"),
    USED("1", "已使用"),
    INVALID("2", "已作废");

    private final String value;

    private final String desc;

    PerformanceTemplateStatusEnum(String value, String desc) {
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
