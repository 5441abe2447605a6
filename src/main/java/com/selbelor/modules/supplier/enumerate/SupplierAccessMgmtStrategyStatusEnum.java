package com.selbelor.modules.supplier.enumerate;

/**
 * 准入策略状态（字典 srmAccessMgmtPolicyStatus）
 */
public enum SupplierAccessMgmtStrategyStatusEnum {

    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    /**
     * The code for voided differs across these enums (2 here), so compare through this enum rather
     * than a literal.
     */
    INVALID("2", "作废");

    private final String value;
    private final String desc;

    SupplierAccessMgmtStrategyStatusEnum(String value, String desc) {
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
