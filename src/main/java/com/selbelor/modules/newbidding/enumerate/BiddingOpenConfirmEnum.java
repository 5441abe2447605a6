package com.selbelor.modules.newbidding.enumerate;

/**
 * Which bid opening of a tender has been confirmed.
 */
public enum BiddingOpenConfirmEnum {
    /**
     * The codes 0, 1 and 2 are stored as text. Compare with getValue().equals against the stored
     * column.
     */
    NOT_CONFIRM("0", "未确认"),
    TECHNOLOGY_CONFIRM("1", "技术标确认"),
    BUSINESS_CONFIRM("2", "商务标确认");

    private final String value;

    private final String desc;

    BiddingOpenConfirmEnum(String value, String desc) {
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
