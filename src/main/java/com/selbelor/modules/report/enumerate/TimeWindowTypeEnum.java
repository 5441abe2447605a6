package com.selbelor.modules.report.enumerate;

/**
 * 时间窗口类型
 */
public enum TimeWindowTypeEnum {
    /**
     * Stored as text codes, 0 reply window and 1 appeal window. Compare with getValue().
     */
    PERFORMANCE_REPLY("0", "绩效回复"),
    PERFORMANCE_APPEAL("1", "绩效申诉");

    private final String value;
    private final String desc;

    TimeWindowTypeEnum(String value, String desc) {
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
