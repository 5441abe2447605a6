/*
 * Maps the evaluation-period codes "1", "2" and "3" to constants with Chinese labels, and resolves
 * a stored code back to its constant.
 */
package com.selbelor.modules.performance.enumerate;

import cn.hutool.core.text.CharSequenceUtil;

/**
 * 类名： PerformanceEvaluationTypeEnum
 */
public enum PerformanceEvaluationTypeEnum {

    /**
     * 月度绩效：1， 季度绩效：2， 年度绩效：3
     */
    MONTH("1", "月度"),
    QUARTER("2", "季度"),
    YEAR("3", "年度");

    /**
     * 值
     */
    private final String value;
    /**
     * 描述
     */
    private final String desc;

    PerformanceEvaluationTypeEnum(String value, String desc) {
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
     * Matches on the code, not the constant name: "2" gives QUARTER, while null, blank, unknown or
     * name input such as "MONTH" gives null rather than throwing.
     */
    public static PerformanceEvaluationTypeEnum builder(String value){
        if (CharSequenceUtil.isBlank(value)) {
            return null;
        }
        for (PerformanceEvaluationTypeEnum typeEnum : PerformanceEvaluationTypeEnum.values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }
}
