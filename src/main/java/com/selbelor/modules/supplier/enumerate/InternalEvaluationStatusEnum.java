/*
 * Enumerates the stages of a supplier's internal evaluation, each pairing a string code from "0"
 * to "4" with a Chinese label. No lookup by code is offered here, so callers compare getValue
 * results themselves.
 */
package com.selbelor.modules.supplier.enumerate;

public enum InternalEvaluationStatusEnum {
    /**
     * 未评估
     */
    NOT_EVALUATED("0", "未评估"),

    /**
     * 评估中
     */
    UNDER_EVALUATION("1", "评估中"),

    /**
     * 需求部门评估
     */
    DEMAND_DEPARTMENT_EVALUATION("2", "需求部门评估"),

    /**
     * 供应商专员评估
     */
    SUPPLIER_SPECIALIST_EVALUATION("3", "供应商专员评估"),

    /**
     * 评估完成
     */
    ASSESSMENT_COMPLETED("4", "评估完成");

    private String value;
    private String desc;

    InternalEvaluationStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

}
