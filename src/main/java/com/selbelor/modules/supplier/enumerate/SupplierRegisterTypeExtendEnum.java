/*
 * Maps each registration type code to a display label and a role code, with static lookups from
 * the code to either one. The lookups scan values() in declaration order and return the first
 * match, so codes must stay unique.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * 供应商注册枚举
 * 0：MCN机构
 * 1：招商团长
 * 2：推广达人
 * 3：物料供应商
 *
 */
public enum SupplierRegisterTypeExtendEnum {
    /**
     * The first argument is the stored type code, the second the display text, the third the role
     * code for that registration type.
     */
    MCN_ORGANIZATION("0", "MCN机构", "mcnOrganization"),
    BUSINESS_TEAMER("1", "招商团长", "mcnInvite"),
    PROMOTION_TALENTS("2", "推广达人", "topman"),
    MATERIAL_SUPPLIER("3", "物料供应商", "supplier");
    /**
     * The fields are not final, but there are no setters, so they stay as set by the constructor.
     */
    private String value;
    private String desc;
    private String roleCode;

    SupplierRegisterTypeExtendEnum(String value, String desc, String roleCode) {
        this.value = value;
        this.desc = desc;
        this.roleCode = roleCode;
    }

    public String getDesc() {
        return desc;
    }
    public String getValue() {
        return value;
    }
    public String getRoleCode() {
        return roleCode;
    }

    /**
     * Looks up by the stored code ("0" to "3"), not by constant name. Returns null for an unknown
     * code; a null argument throws NullPointerException because equals is called on it.
     */
    public static String getDesc(String value) {
        // For example, "1" returns the BUSINESS_TEAMER label, and "9" matches nothing and falls
        // through to null.
        for (SupplierRegisterTypeExtendEnum enums : SupplierRegisterTypeExtendEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Same lookup rules as getDesc: unknown code gives null, null code throws. For example "2"
     * yields "topman".
     */
    public static String getRoleCode(String value) {
        for (SupplierRegisterTypeExtendEnum enums : SupplierRegisterTypeExtendEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getRoleCode();
            }
        }
        return null;
    }

}
