package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 签署方/签署动作的类型
 */
public enum ClContractTenantType {

    /**
     * The value equals the constant name, so name() and getValue() give the same string for every
     * type.
     */
    COMPANY("COMPANY", "公司"),

    PERSONAL("PERSONAL", "个人"),

    LP("LP", "法人");

    private final String value;
    private final String desc;

    ClContractTenantType(String value, String desc) {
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
