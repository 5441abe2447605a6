package com.selbelor.modules.supplier.api.enumerate;

/**
 * Kind of supplier risk look-up.
 */
public enum RiskTypeEnum {
    /**
     * The code is the value string, not the constant name, so renaming the constant leaves the
     * code unchanged.
     */
    RELATION_FIND("relationFind", "关系排查");

    private final String value;

    private final String desc;

    RiskTypeEnum(String value, String desc) {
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
