package com.selbelor.modules.ebidding.enumerate;

/**
 * Unit of the price step of an e-bidding.
 */
public enum EbiddingRangeUnitEnum {
    /**
     * The step is either an amount ("0") or a percentage ("1"); these codes are stored values.
     */
    AMOUNT("0", "金额"),
    PERCENT("1", "百分比");

    private final String value;

    private final String desc;

    EbiddingRangeUnitEnum(String value, String desc) {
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
