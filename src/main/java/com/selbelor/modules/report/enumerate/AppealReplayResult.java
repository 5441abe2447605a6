package com.selbelor.modules.report.enumerate;

/**
 * 绩效申诉回复结果
 */
public enum AppealReplayResult {
    /**
     * Stored as text codes, 1 approve and 0 reject. Compare with getValue(), not the enum name.
     */
    APPROVAL("1", "通过"),
    REJECT("0", "驳回");

    private final String value;
    private final String desc;

    AppealReplayResult(String value, String desc) {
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
