package com.selbelor.modules.tender.attachment.enumerate;

/**
 * Quote type of a bid letter format group: 0 one total quote, 1 quoted item by item.
 */
public enum BidLetterFormatQuoteTypeEnum {
    /**
     * The codes are the stored values; compare stored data with getValue(), not with the constant
     * name or desc.
     */
    TOTAL_ITEM_QUOTATION("0", "总项报价"),
    ITEMIZED_QUOTATION("1", "分项报价");

    private final String value;
    private final String desc;

    BidLetterFormatQuoteTypeEnum(String value, String desc) {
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
