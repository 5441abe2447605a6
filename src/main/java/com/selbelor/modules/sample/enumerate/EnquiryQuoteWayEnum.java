package com.selbelor.modules.sample.enumerate;

/**
 * 询价报价方式
 */
public enum EnquiryQuoteWayEnum {
    /**
     * Only constant. Codes are strings, so compare them with getValue().equals, not as numbers.
     */
    NORMAL("0", "常规报价");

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
