package com.selbelor.modules.third.jdyxc.enums;

/**
 * 金蝶云星辰同步到SRM的数据字典
 */
public enum DictCodeEnum {

    /**
     * code is the dictionary key; value is only a readable label.
     */
    UNIT_CODE("unitCode", "计量单位"),

    SRM_CURRENCY("srmCurrency", "币别");

    private final String code;

    private final String value;

    DictCodeEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
