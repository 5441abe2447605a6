package com.selbelor.modules.ebidding.enumerate;

/**
 * How an e-bidding starts.
 */
public enum EbiddingStartWayEnum {
    /**
     * Started by hand ("0") or automatically ("1"); these codes are stored values.
     */
    MANUAL("0", "手动"),
    AUTO("1", "自动");

    private final String value;

    private final String desc;

    EbiddingStartWayEnum(String value, String desc) {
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
