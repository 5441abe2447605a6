package com.selbelor.modules.supplier.enumerate;

/**
 * Status of a visit appointment.
 */
public enum VisitStatusEnum {

    /**
     * Codes 0 to 6. Completed 4, rejected 5 and voided 6 follow the working states.
     */
    NEW("0", "新建"),
    WAIT_CONFIRM("1", "待确认"),
    WAIT_VISIT("2", "待拜访"),
    WAIT_EVALUATION("3", "待评价"),
    COMPLETED("4", "已完成"),
    REJECTED("5", "已驳回"),
    INVALID("6", "已作废");

    private final String value;

    private final String desc;

    VisitStatusEnum(String value, String desc) {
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
