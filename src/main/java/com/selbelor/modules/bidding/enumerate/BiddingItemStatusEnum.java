package com.selbelor.modules.bidding.enumerate;

/**
 * Status of a bidding line.
 */
public enum BiddingItemStatusEnum {
    /**
     * Codes are stored strings "0" to "4"; the same code means another status in
     * BiddingStatusEnum, e.g. "2".
     */
    NEW("0", "新建"),
    BIDDING("1", "招标中"),
    BID_QUOTE("2", "已报价"),
    BIDDING_WIN("3", "中标"),
    BIDDING_FAIL("4", "未中标");

    private final String value;

    private final String desc;

    BiddingItemStatusEnum(String value, String desc) {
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
