package com.selbelor.modules.newbidding.enumerate;

/**
 * How the winner of a tender is settled: by price alone, or by the evaluation score.
 */
public enum BiddingConfirmBidWayEnum {
    /**
     * The stored value is the string code. Compare with getValue().equals, not with the constant
     * name.
     */
    PRICE("0", "价格"),
    SCORE("1", "评分");

    private final String value;

    private final String desc;

    BiddingConfirmBidWayEnum(String value, String desc) {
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
