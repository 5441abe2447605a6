package com.selbelor.modules.priceEvaluationManagement.enumerate;

/**
 * Status of a management classification document (0 new, 1 enabled, 2 disabled).
 */
public enum PurchaseManagementClassifyStatusEnum {
    /**
     * The codes "0" to "2" are stored as strings. Compare them with getValue(), not with the
     * constant name or ordinal.
     */
    NEW("0", "新建"),
    START("1", "启用"),
    NOT("2", "禁用");

    private final String value;

    private final String desc;

    PurchaseManagementClassifyStatusEnum(String value, String desc) {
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
