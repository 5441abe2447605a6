package com.selbelor.modules.ebidding.enumerate;

/**
 * Status of one round of a business negotiation.
 */
public enum BusinessNegotiationRoundsStatusEnum {
    /**
     * These are stored codes. QUOTE here is "1" (quoting), not the "0" a line uses for quoted.
     */
    NEW("0", "新建"),
    QUOTE("1", "报价中"),
    NO_QUOTE("2", "未报价"),
    OPEN_BID("3", "已开标");

    private final String value;

    private final String desc;

    BusinessNegotiationRoundsStatusEnum(String value, String desc) {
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
