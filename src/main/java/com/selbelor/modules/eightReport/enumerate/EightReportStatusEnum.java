/*
 * Lists the report's workflow stages from D0 to D10, with D9 and D10 marking closed states, and
 * pairs each stage with a fixed code string and a Chinese display label.
 */
package com.selbelor.modules.eightReport.enumerate;

/**
 * 八大报告流程状态enum类
 *
 */
public enum EightReportStatusEnum {

    D0("D0","问题提出"),
    D1("D1","小组成立"),
    D2("D2", "问题界定"),
    D3("D3", "围堵措施"),
    D4("D4", "原因分析"),
    D5("D5", "纠正措施"),
    D6("D6", "效果验证"),
    D7("D7", "预防在发生"),
    D8("D8", "结案评价"),
    D9("D9", "已结案"),
    D10("D10", "已关闭");

    /**
     * Each code repeats its constant's name, so for every stage getValue() and name() return the
     * same string.
     */
    private final String value;
    private final String desc;

    EightReportStatusEnum(String value, String desc) {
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
