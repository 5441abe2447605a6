package com.selbelor.modules.enquiry.enumerate;

/**
 * Quote way of an enquiry line.
 */
public enum EnquiryQuoteWayEnum {
    /**
     * Each way is identified by its value string, "0" to "2", not by its ordinal.
     */
    NORMAL("0", "常规报价"),
    LADDER("1", "阶梯报价"),
    COST("2", "成本报价");

    private final String value;

    private final String desc;

    EnquiryQuoteWayEnum(String value, String desc) {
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
