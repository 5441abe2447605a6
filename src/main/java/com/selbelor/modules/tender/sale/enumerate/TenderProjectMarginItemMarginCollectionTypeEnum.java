package com.selbelor.modules.tender.sale.enumerate;

/**
 * How a margin line was paid: 0 virtual sub-account, 1 other, 2 letter of guarantee.
 */
public enum TenderProjectMarginItemMarginCollectionTypeEnum {
    /**
     * Codes 0 and 1 match TenderProjectMarginRefundTypeEnum; 2, a letter of guarantee, has no
     * refund type.
     */
    VIRTUAL_ACCOUNT("0", "虚拟子账号托管"),
    OTHER("1", "其他"),
    LETTER_GUARANTEE("2", "保函");

    private final String value;
    private final String desc;

    TenderProjectMarginItemMarginCollectionTypeEnum(String value, String desc) {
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
