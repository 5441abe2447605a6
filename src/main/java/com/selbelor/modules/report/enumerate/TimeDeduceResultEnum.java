package com.selbelor.modules.report.enumerate;

/**
 * 交期判定结果
 */
public enum TimeDeduceResultEnum {
    /**
     * Codes are 0 early, 1 acceptable, 2 late. The acceptable code matches the other judgment
     * enums.
     */
    PREP("0", "提前"),
    ACCEPTABLE("1", "可接受"),
    DELAY("2", "延期");

    private final String value;
    private final String desc;

    TimeDeduceResultEnum(String value, String desc) {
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
