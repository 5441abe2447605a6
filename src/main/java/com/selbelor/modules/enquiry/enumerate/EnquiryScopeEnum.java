package com.selbelor.modules.enquiry.enumerate;

/**
 * Who an enquiry is sent to.
 */
public enum EnquiryScopeEnum {
    /**
     * The value string is the code; "2" filters the suppliers by admitted category.
     */
    INVITE("0", "邀请"),
    PUBLIC("1", "公开"),
    ACCESS_CATEGORY_FILTER("2", "准入品类过滤");

    private final String value;

    private final String desc;

    EnquiryScopeEnum(String value, String desc) {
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
