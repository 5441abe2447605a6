/*
 * Defines the four status codes of a supplier report summary ("0" new, "1" in approval, "2"
 * approved, "3" rejected) with their display texts.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * @Description 供应商报告单状态（0-新建、1-审批中、2-审批通过、3-审批拒绝）
 */
public enum PerformanceReportSummaryStatusEnum {

    /**
     * 供应商报告单状态
     */
    NEW("0", "新建"),
    AUDIT_DOING("1", "审批中"),
    AUDIT_FINISH("2", "审批通过"),
    AUDIT_REJECT("3", "审批拒绝");

    private final String value;
    private final String desc;

    PerformanceReportSummaryStatusEnum(String value, String desc) {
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
