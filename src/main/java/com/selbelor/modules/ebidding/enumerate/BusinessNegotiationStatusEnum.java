package com.selbelor.modules.ebidding.enumerate;

/**
 * Status of a business negotiation.
 */
public enum BusinessNegotiationStatusEnum {
    /**
     * These are stored codes. "2" here means quoting has ended, not "no quote" as in the rounds
     * enums.
     */
    NEW("0", "新建"),
    QUOTING("1", "报价中"),
    END_QUOTE("2", "报价结束");

    private final String value;

    private final String desc;

    BusinessNegotiationStatusEnum(String value, String desc) {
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
