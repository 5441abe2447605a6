package com.selbelor.modules.electronsign.esign.enums;

/**
 * 签署单据的修改方（modifyPerson）："0" 采购方，"1" 供应方。
 */
public enum ModifyPersonEnum {

    PURCHASE("0", "采购方"),

    SUPPLIER("1", "供应方");

    private final String value;
    private final String desc;

    ModifyPersonEnum(String value, String desc) {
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
     * 按存储值取枚举，无对应时返回 null。
     */
    public static ModifyPersonEnum get(String value) {
        // A null or unknown value returns null rather than throwing, so callers must check the
        // result.
        for (ModifyPersonEnum e : values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }
}
