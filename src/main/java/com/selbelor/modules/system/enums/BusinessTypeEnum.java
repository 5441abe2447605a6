package com.selbelor.modules.system.enums;

/**
 * 按部门负责人取审批人时支持的业务类型
 */
public enum BusinessTypeEnum {

    /**
     * Matching is exact and case-sensitive against these values.
     */
    PURCHASE_RESUEST("purchaseRequest", "采购申请"),

    ENQUIRY("enquiry", "询价"),

    SUPPLIER_ACCESS("supplierAccess", "供应商准入");

    private final String value;
    private final String desc;

    BusinessTypeEnum(String value, String desc) {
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
     * 按业务类型取枚举，无对应时返回 null
     */
    public static BusinessTypeEnum get(String value) {
        for (BusinessTypeEnum e : values()) {
            // Equals is called on the constant's value, so a null argument matches nothing and
            // yields null instead of throwing.
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }
}
