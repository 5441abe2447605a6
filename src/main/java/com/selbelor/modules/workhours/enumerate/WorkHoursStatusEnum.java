/*
 * Lists the four check states of a work-hours entry, each pairing the string code kept in
 * check_status with a Chinese label for display.
 */
package com.selbelor.modules.workhours.enumerate;

public enum WorkHoursStatusEnum {

    NEW("1", "未发送"),
    WAIT_AUTH("2", "待审核"),
    AUTH_COMPLETE("3", "审批完成"),
    REJECTED("4", "驳回");

    private final String value;
    private final String desc;

    WorkHoursStatusEnum(String value, String desc) {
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
