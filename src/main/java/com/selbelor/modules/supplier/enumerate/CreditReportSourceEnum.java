package com.selbelor.modules.supplier.enumerate;

/**
 * Source of an enterprise credit report.
 */
public enum CreditReportSourceEnum {

    TIANYANCHA("tianyancha", "天眼查"),
    CREDIT_IN_CHINA("creditChina", "信用中国");

    /**
     * Values are source names rather than numeric codes, so match them exactly, case included.
     */
    private final String value;

    private final String desc;

    CreditReportSourceEnum(String value, String desc) {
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
