package com.selbelor.modules.inquiry.enumerate;

/**
 * How a quota is given: by scale or by quantity.
 */
public enum QuotaWayEnum {
    /**
     * Stored as "0" or "1"; compare getValue() with equals, not ordinals.
     */
    SCALE("0", "按比例"),
    QUANTITY("1", "按数量");

    private final String value;

    private final String desc;

    QuotaWayEnum(String value, String desc) {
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
