package com.selbelor.modules.supplier.enumerate;

/**
 * 账期变更单据类型（字典 periodType）：合同类型、临时账期、永久账期。
 * 合同类型和临时账期须填有效期；永久账期审批通过后改写供应商的账期。
 */
public enum ChangeAccountPeriodTypeEnum {
    /**
     * Codes are strings compared by equals; desc is only a display label for the dictionary
     * periodType.
     */
    CONTRACT("1", "合同类型"),
    TEMPORARILY("2", "临时账期"),
    PERMANENT("3", "永久账期");

    private final String value;
    private final String desc;

    ChangeAccountPeriodTypeEnum(String value, String desc) {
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
