package com.selbelor.modules.bidding.enumerate;

/**
 * Kind of change of a bidding.
 */
public enum BiddingChangeEnum {
    CHANGE("0", "招标变更"),
    /**
     * Code "1" marks a supplier adjustment rather than a general bidding change.
     */
    ADJUST_SUPPLIER("1", "调整供应商");

    private final String value;

    private final String desc;

    BiddingChangeEnum(String value, String desc) {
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
