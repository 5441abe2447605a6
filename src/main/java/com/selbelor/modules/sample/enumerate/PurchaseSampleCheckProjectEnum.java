package com.selbelor.modules.sample.enumerate;

/**
 * 检测项目状态
 */
public enum PurchaseSampleCheckProjectEnum {
    /**
     * Check project state: "0" is disabled, "1" is enabled. The codes are strings, not booleans.
     */
    DISABLED("0", "禁用"),
    ENABLED("1", "启用");

    private final String value;
    private final String desc;

    PurchaseSampleCheckProjectEnum(String value, String desc) {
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
