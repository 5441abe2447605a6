package com.selbelor.modules.performance.enumerate;

/**
 * Effective status of a performance template.
 */
public enum PerformanceTemplateEffectiveStatusEnum {

    /**
     * A template moves from "0" to "1" to "2" as its effective and expiry dates pass; compare
     * codes through getValue().
     */
    UN_EFFECTIVE("0", "未生效"),
    EFFECTIVE("1", "已生效"),
    IN_EFFECTIVE("2", "已失效");

    private final String value;

    private final String desc;

    PerformanceTemplateEffectiveStatusEnum(String value, String desc) {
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
