package com.selbelor.modules.ebidding.enumerate;

/**
 * Status of a line of a business negotiation.
 */
public enum BusinessNegotiationItemStatusEnum {
    /**
     * Here "0" means quoted and "1" not quoted, while in the rounds enums "1" is quoted or
     * quoting.
     */
    QUOTE("0", "已报价"),
    NO_QUOTE("1", "未报价");

    private final String value;

    private final String desc;

    BusinessNegotiationItemStatusEnum(String value, String desc) {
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
