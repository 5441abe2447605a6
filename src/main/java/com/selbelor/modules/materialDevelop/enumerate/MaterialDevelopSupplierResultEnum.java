package com.selbelor.modules.materialDevelop.enumerate;

/**
 * Result the supplier gives a material development line (0 negotiate, 1 fully agree).
 */
public enum MaterialDevelopSupplierResultEnum {
    /**
     * NOT_ACCEPT here means negotiate, not refusal. Its code "0" is the same string as the
     * purchaser's NOT_ACCEPT.
     */
    NOT_ACCEPT("0", "协商"),
    ACCEPT("1", "完全同意");

    private final String value;

    private final String desc;

    MaterialDevelopSupplierResultEnum(String value, String desc) {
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
