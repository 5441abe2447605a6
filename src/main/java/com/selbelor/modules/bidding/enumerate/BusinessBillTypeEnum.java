package com.selbelor.modules.bidding.enumerate;

/**
 * Kind of sourcing document a change or clarification belongs to.
 */
public enum BusinessBillTypeEnum {
    CALL_BIDS("callBids", "招标"),
    /**
     * The same "ebidding" value appears as BIDDING_BUY in ClarificationBusinessTypeEnum.
     */
    EBIDDING("ebidding", "竞价"),
    ENQUIRY("enquiry", "询价");

    private final String value;

    private final String desc;

    BusinessBillTypeEnum(String value, String desc) {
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
