/*
 * Gives purchase reports the same codes "0" to "3" and labels as PerformanceReportStatusEnum under
 * other constant names, with no lookup from code to constant.
 */
package com.selbelor.modules.performance.enumerate;

public enum PurchasePerformanceReportStatusEnum {

    /**
     * 新建：0
     * 评分中：1
     * 评分完成：2
     * 已作废：3 ：
     */
    NEW("0", "新建"),
    PERFORMANCE("1", "评分中"),
    COMPLETED("2", "评分完成"),
    INVALID("3", "已作废");
    /**
     * 值
     */
    private final String value;
    /**
     * 描述
     */
    private final String desc;

    PurchasePerformanceReportStatusEnum(String value, String desc) {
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
