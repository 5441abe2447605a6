package com.selbelor.modules.ebidding.enumerate;

/**
 * How the lines of an e-bidding are bid on.
 */
public enum EbiddingWayEnum {
    SINGLE("0", "逐条"),
    PACKAGE("1", "打包"),
    BATCH("2", "批量"),
    DISPOSABLE("3", "一次性");

    private final String value;

    private final String desc;

    EbiddingWayEnum(String value, String desc) {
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
     * An unknown or null code gives an empty string, never null.
     */
    public static String getDesc(String value) {
        for (EbiddingWayEnum e : values()) {
            if (e.value.equals(value)) {
                return e.desc;
            }
        }
        return "";
    }
}
