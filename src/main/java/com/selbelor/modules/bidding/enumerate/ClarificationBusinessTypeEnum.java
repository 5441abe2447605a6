package com.selbelor.modules.bidding.enumerate;

/**
 * The kind of sourcing document a clarification (mentoring) belongs to; the value is the business
 * type the documents write on their clarifications.
 */
public enum ClarificationBusinessTypeEnum {
    ENQUIRY("enquiry", "询价"),
    /**
     * "bidding" here differs from "callBids" in BusinessBillTypeEnum, so the two enums' values are
     * not interchangeable.
     */
    BIDDING("bidding", "招标"),
    BIDDING_BUY("ebidding", "竞价");

    private final String value;

    private final String desc;

    ClarificationBusinessTypeEnum(String value, String desc) {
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
