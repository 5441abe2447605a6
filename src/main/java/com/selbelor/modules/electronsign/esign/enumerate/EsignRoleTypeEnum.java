package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 签署方角色：value 存于签署人的 roleType 与单据的 modifyPerson，code 存于 firstSeal（先盖章方）。
 */
public enum EsignRoleTypeEnum {

    PURCHASE("0", "purchase", "采购方"),

    SALE("1", "sale", "供应方");

    /**
     * value and code name the same side in two forms. Compare roleType and modifyPerson with value
     * and firstSeal with code, never across.
     */
    private final String value;
    private final String code;
    private final String desc;

    EsignRoleTypeEnum(String value, String code, String desc) {
        this.value = value;
        this.code = code;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
