/*
 * Lists the six status codes of a report sheet as strings "0" to "5", from pending release through
 * scoring and approval to approved or rejected, each with its display text.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * @Description 供应商报告单PR单状态
   （0-待发布、1-待评分、2-已评分待审批、3-审批中、4-审批通过、5-审批拒绝）
 */
public enum PerformanceReportSheetStatusEnum {

    /**
     * PR单状态
     */
    PENDING_RELEASE("0", "待发布"),
    PENDING_EVA("1", "待评分"),
    PENDING_AUDIT("2", "已评分待审批"),
    AUDIT_DOING("3", "审批中"),
    AUDIT_FINISH("4", "审批通过"),
    AUDIT_REJECT("5", "审批拒绝");

    /**
     * The string code is the stored form, so comparisons must use getValue(), not ordinal().
     */
    private final String value;
    private final String desc;

    PerformanceReportSheetStatusEnum(String value, String desc) {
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
