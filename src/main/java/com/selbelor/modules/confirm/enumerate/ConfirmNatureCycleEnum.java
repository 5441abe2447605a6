/*
 * Fixed set of confirmation cycles (weekly, mid or end of month, end of quarter, mid or end of
 * year), each pairing a code with a Chinese label.
 */
package com.selbelor.modules.confirm.enumerate;

/**
 * 确认周期
 */
public enum ConfirmNatureCycleEnum {
    /**
     * 每周末
     */
    WEEKLY("weekend", "每周末"),
    /**
     * 每月中
     */
    MIDMONTHLY("midMonth", "每月中"),
    /**
     * 每月末
     */
    ENDMONTHLY("endMonth", "每月末"),
    /**
     * 每季末
     */
    ENDQUARTERLY("endQuarter", "每季末"),
    /**
     * 每年中
     */
    MIDYEAR("midYear", "每年中"),
    /**
     * 每年末
     */
    ENDYEAR("endYear", "每年末");
    /**
     * value holds the camel-case code and desc the label; both are set once by the constructor and
     * only read through the getters.
     */
    private String value;
    private String desc;

    ConfirmNatureCycleEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

}
