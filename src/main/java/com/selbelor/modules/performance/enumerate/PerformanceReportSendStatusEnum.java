package com.selbelor.modules.performance.enumerate;

/**
 * Send status of a performance report.
 */
public enum PerformanceReportSendStatusEnum {

    /**
     * The codes are the strings "0" and "1"; compare them through getValue(), not the ordinal or
     * the name.
     */
    NOT_SENT_YET("0", "未发送"),
    HAS_BEEN_SENT("1", "已发送");

    private final String value;

    private final String desc;

    PerformanceReportSendStatusEnum(String value, String desc) {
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
