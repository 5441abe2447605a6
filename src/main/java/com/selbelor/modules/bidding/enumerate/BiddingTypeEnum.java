package com.selbelor.modules.bidding.enumerate;

/**
 * Bidding type: public or by invitation.
 */
public enum BiddingTypeEnum {
    /**
     * The ordinals match the codes here, but stored data holds the code string.
     */
    PUBLIC("0", "公开招标"),
    INVITE("1", "邀请招标");

    private final String value;

    private final String desc;

    BiddingTypeEnum(String value, String desc) {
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
