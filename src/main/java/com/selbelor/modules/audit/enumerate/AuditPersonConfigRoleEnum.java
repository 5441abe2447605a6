/*
 * Fixed set of audit staff roles, each pairing a short camel-case key with a Chinese display
 * label, both read back through plain getters.
 */
package com.selbelor.modules.audit.enumerate;

/**
 * <p>
 * 审核人员配置：角色
 * </p>
 */
public enum AuditPersonConfigRoleEnum {

    // X线财务初审
    FINANCE("finance","X线财务初审"),

    // X线财务复审
    FINANCE_REVIEW("financeReview","X线财务复审"),

    // 采购员
    PURCHASER("purchaser","采购员"),

    // 采购主管
    PURCHASE_LEADER("purchaseLeader","采购主管"),

    // 法务
    LEGAL_AFFAIRS("legalAffairs","法务"),

    // 财务初审
    FINANCE_CHECK("financeCheck","财务初审"),

    // 财务复审
    FINANCE_RECHECK("financeRecheck","财务复审");
    /**
     * Camel-case key for the role; no lookup from key back to constant is defined here.
     */
    private final String value;
    private final String desc;

    AuditPersonConfigRoleEnum(String value, String desc) {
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
