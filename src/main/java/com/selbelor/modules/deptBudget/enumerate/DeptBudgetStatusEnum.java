package com.selbelor.modules.deptBudget.enumerate;

/**
 * 部门预算状态（字典 srmDeptBudgetStatus）：0 正常，1 作废。
 */
public enum DeptBudgetStatusEnum {

    /**
     * The values are the dictionary codes stored on the record, so they must not be renumbered.
     */
    EFFECT("0", "正常"),

    CANCEL("1", "作废");

    private final String value;

    private final String desc;

    DeptBudgetStatusEnum(String value, String desc) {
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
