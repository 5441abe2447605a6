/*
 * Maps the stored code of an annual review type, "0" for performance evaluation and "1" for annual
 * review, to its constant and a display text.
 */
package com.selbelor.modules.performance.enumerate;

import cn.hutool.core.text.CharSequenceUtil;

/**
 * @Description 年度评审类型：0-履约评价、1-年度评审
 */
public enum PerformanceAnnualEvaluationTypeEnum {

    /**
     * 0-履约评价、1-年度评审
     */
    PERFORMANCE_EVALUATION("0", "履约评价"),
    ANNUAL_EVALUATION("1", "年度评审");

    private final String value;
    private final String desc;

    PerformanceAnnualEvaluationTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A blank input (null, empty or only whitespace) gives null. Otherwise the input is matched
     * against each code by exact string equality, so "1" gives ANNUAL_EVALUATION, while " 1" or
     * "2" falls through and gives null.
     */
    public static PerformanceAnnualEvaluationTypeEnum builder(String value) {
        if (CharSequenceUtil.isBlank(value)) {
            return null;
        }
        for (PerformanceAnnualEvaluationTypeEnum typeEnum : PerformanceAnnualEvaluationTypeEnum.values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }

}
