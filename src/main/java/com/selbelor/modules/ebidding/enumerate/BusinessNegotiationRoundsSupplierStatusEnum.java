package com.selbelor.modules.ebidding.enumerate;

/**
 * Status of a supplier in one round of a business negotiation.
 */
public enum BusinessNegotiationRoundsSupplierStatusEnum {
    /**
     * NEW "0" comes before either answer. QUOTE is "1" here, while a line's QUOTE is "0".
     */
    NEW("0", "新建"),
    QUOTE("1", "已报价"),
    NO_QUOTE("2", "未报价");

    private final String value;

    private final String desc;

    BusinessNegotiationRoundsSupplierStatusEnum(String value, String desc) {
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
