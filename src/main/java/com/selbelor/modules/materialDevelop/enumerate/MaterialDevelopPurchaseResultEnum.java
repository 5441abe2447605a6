package com.selbelor.modules.materialDevelop.enumerate;

/**
 * Result the purchaser gives a material development line (0 not accepted, 1 accepted, 2 waiting for feedback).
 */
public enum MaterialDevelopPurchaseResultEnum {
    NOT_ACCEPT("0", "不接受"),
    ACCEPT("1", "接受"),
    WAIT_CONFIRM("2", "等待反馈");

    /**
     * Codes are strings. Compare them with getValue().equals, never by ordinal. WAIT_CONFIRM means
     * no decision yet.
     */
    private final String value;

    private final String desc;

    MaterialDevelopPurchaseResultEnum(String value, String desc) {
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
