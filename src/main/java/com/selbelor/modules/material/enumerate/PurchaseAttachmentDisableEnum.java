package com.selbelor.modules.material.enumerate;

/**
 * Holds a disable flag: "0" means enabled and "1" means frozen.
 */
public enum PurchaseAttachmentDisableEnum {
    ENABLE("0", "启用"),
    FREEZE("1", "冻结");

    private final String value;
    private final String desc;

    PurchaseAttachmentDisableEnum(String value, String desc) {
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
