package com.selbelor.modules.tender.column.enumerate;

/**
 * Category of a tender custom column; the offers columns hold quoted numbers.
 */
public enum CustomerFieldCategoryEnum {
    /**
     * The value is the code kept as a string ("0" or "1"); desc is only its display label.
     */
    TENDER_COLUMN("0", "普通字段"),
    TENDER_OFFERS_COLUMN("1", "报价列");

    private final String value;
    private final String desc;

    CustomerFieldCategoryEnum(String value, String desc) {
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
