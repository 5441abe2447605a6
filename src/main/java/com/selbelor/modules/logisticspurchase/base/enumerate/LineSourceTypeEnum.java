package com.selbelor.modules.logisticspurchase.base.enumerate;

/**
 * Source of a line difference (dictionary lpSourceType): 1 enquiry, 2 e-bidding, 3 import.
 */
public enum LineSourceTypeEnum {
    ENQUIRY_SOURCE("1", "询价"),
    EBIDDING_SOURCE("2", "竞价"),
    IMPORT_SOURCE("3", "导入");

    /**
     * The stored dictionary code is a string starting at "1", so compare with getValue(), not the
     * ordinal, which starts at 0.
     */
    private final String value;

    private final String desc;

    LineSourceTypeEnum(String value, String desc) {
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
