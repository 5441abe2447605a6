package com.selbelor.modules.performance.enumerate;

/**
 * 指标来源类型 1 2 3
 */
public interface PerformanceReportItemSourceEnum {
    /**
     * 规范指标
     */
    String NORM = "1";
    /**
     * 模板指标
     */
    String TEMPLATE = "2";
    /**
     * 报表指标
     */
    String REPORT = "3";
}
