/*
 * Lists the stages of a performance report (new, scoring, scoring done, voided), each as a
 * one-digit string code with a Chinese label, with no lookup from code to constant.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * 类名： PerformanceReportStatusEnum
 */
public enum PerformanceReportStatusEnum {

    /**
     * 新建：0， 评分中：1， 评分完成：2， 已作废：3：
     */
    NEW("0", "新建"),
    EVA("1", "评分中"),
    EVA_COMPLETED("2", "评分完成"),
    INVALID("3", "已作废");

    /**
     * 值
     */
    private final String value;
    /**
     * 描述
     */
    private final String desc;

    PerformanceReportStatusEnum(String value, String desc) {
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
