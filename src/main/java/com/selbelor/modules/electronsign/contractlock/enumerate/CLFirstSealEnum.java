package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 签署方：code 为签署人的角色（0-采购，1-销售），value 为先盖章的一方
 */
public enum CLFirstSealEnum {

    PURCHASE("0", "采购方"),

    SALE("1", "供应方");

    private final String code;
    private final String desc;

    CLFirstSealEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Derived rather than stored: PURCHASE gives "purchase" and SALE gives "sale", the same
     * strings as the SrmSignatoryType codes.
     */
    public String getValue() {
        return this == PURCHASE ? "purchase" : "sale";
    }
}
