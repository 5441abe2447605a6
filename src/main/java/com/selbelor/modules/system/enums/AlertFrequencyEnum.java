package com.selbelor.modules.system.enums;

/**
 * 预警频率：1-次，2-天，3-周，4-月（字典 alertFrequency）
 */
public enum AlertFrequencyEnum {

    /**
     * Codes are the alertFrequency dictionary values kept as text. Renaming a constant is fine,
     * but changing a code is not.
     */
    ONCE("1", "一次"),
    DAY("2", "每天"),
    WEEK("3", "每周"),
    MONTH("4", "每月");

    private final String code;
    private final String desc;

    AlertFrequencyEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
