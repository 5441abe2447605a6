package com.selbelor.modules.sample.enumerate;

/**
 * 样品使用环节
 */
public enum SampleUseLinkEnum {
    /**
     * Stage a sample is used in: "0" for checking, "1" for trial production.
     */
    CHEAK("0", "检测"),
    TRIAL_PRODUCTION("1", "试产");

    private final String value;
    private final String desc;

    SampleUseLinkEnum(String value, String desc) {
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
