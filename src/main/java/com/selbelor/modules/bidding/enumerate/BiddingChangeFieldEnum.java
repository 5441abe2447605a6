package com.selbelor.modules.bidding.enumerate;

/**
 * Fields of a bidding that a bidding change may alter; the value is the head property (the code
 * of the change line), the description its name.
 */
public enum BiddingChangeFieldEnum {
    /**
     * Constant names are lower case and equal their values, so a value must match the head
     * property name exactly.
     */
    supplier("supplier", "供应商"),
    applyBeginTime("applyBeginTime", "报名开始时间"),
    applyEndTime("applyEndTime", "报名截止时间"),
    buyBidDocBeginTime("buyBidDocBeginTime", "购买标书开始时间"),
    buyBidDocEndTime("buyBidDocEndTime", "购买标书截止时间"),
    echoEndTime("echoEndTime", "应标截止时间"),
    bidBeginTime("bidBeginTime", "投标开始时间"),
    bidEndTime("bidEndTime", "投标截止时间"),
    planOpenBidTime("planOpenBidTime", "计划开标时间"),
    evaEndTime("evaEndTime", "评标截止时间");

    private final String value;

    private final String desc;

    BiddingChangeFieldEnum(String value, String desc) {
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
     * The field of the given code, or null for a code that is not one of them.
     */
    public static BiddingChangeFieldEnum getByValue(String value) {
        // A linear scan over the ten fields, compared case-sensitively: "SUPPLIER" gives null.
        for (BiddingChangeFieldEnum field : values()) {
            // field.value is never null, so a null argument gives null instead of throwing.
            if (field.value.equals(value)) {
                return field;
            }
        }
        return null;
    }
}
