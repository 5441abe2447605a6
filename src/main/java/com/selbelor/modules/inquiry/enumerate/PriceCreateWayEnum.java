package com.selbelor.modules.inquiry.enumerate;

/**
 * Whether a price record is created from a sourcing result.
 */
public enum PriceCreateWayEnum {
    /**
     * Codes are strings "0" to "2"; compare getValue() with equals, not ordinals.
     */
    NOT("0", "不生成"),
    AUTO("1", "自动生成"),
    MANUAL("2", "手动生成");

    private final String value;

    private final String desc;

    PriceCreateWayEnum(String value, String desc) {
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
