/*
 * Maps running and ended tender task trajectory states to Integer codes and Chinese labels.
 */
package com.selbelor.modules.tender.process.enumerate;

/**
 * End status of a tender task trajectory (0-running, 1-ended).
 */
public enum TenderTaskTrajectoryStatusEnum {
    RUNNING(0, "运行中"),
    COMPLETE(1, "结束");

    /**
     * This code is an Integer, unlike the string codes of the sibling enums, so compare it with
     * equals and not against "0" or "1" strings.
     */
    private final Integer value;
    private final String desc;

    TenderTaskTrajectoryStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
