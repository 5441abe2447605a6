package com.selbelor.modules.enquiry.enumerate;

/**
 * Whether a quote includes tax.
 */
public enum EnquiryQuoteTypeEnum {
    /**
     * The value string is the code, not the ordinal: "0" means tax included.
     */
    TAX_INCLUDING("0", "含税"),
    TAX_EXCLUDING("1", "不含税");

    private final String value;

    private final String desc;

    EnquiryQuoteTypeEnum(String value, String desc) {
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
