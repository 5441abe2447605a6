package com.selbelor.modules.tender.sale.enumerate;

/**
 * How a margin is refunded: 0 virtual sub-account, 1 other.
 */
public enum TenderProjectMarginRefundTypeEnum {
    /**
     * Same codes as the first two collection types in
     * TenderProjectMarginItemMarginCollectionTypeEnum.
     */
    VIRTUAL_ACCOUNT("0", "虚拟子账号托管"),
    OTHER("1", "其他");

    private final String value;
    private final String desc;

    TenderProjectMarginRefundTypeEnum(String value, String desc) {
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
