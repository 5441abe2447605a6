package com.selbelor.modules.electronsign.enums;

/**
 * SRM 中的签署方类型，code 与 EsignRoleTypeEnum 的 code 一致。
 */
public enum SrmSignatoryType {

    /**
     * The codes are lower-case "purchase" and "sale", the same strings CLFirstSealEnum.getValue
     * returns.
     */
    PURCHASE("purchase", "采购方"),

    SALE("sale", "供应方");

    private final String code;
    private final String desc;

    SrmSignatoryType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
