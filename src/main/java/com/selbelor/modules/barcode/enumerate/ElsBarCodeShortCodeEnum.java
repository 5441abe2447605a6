/*
 * Gives short code types their string codes, readable through value(): "0" factory, "1" year, "2"
 * month and "3" day; desc has no accessor.
 */
package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 简码类型枚举
 */
public enum ElsBarCodeShortCodeEnum {

    SHORT_CODE_TYPE_FACTORY("0", "工厂"),
    SHORT_CODE_TYPE_YEAR("1", "年"),
    SHORT_CODE_TYPE_MONTH("2", "月"),
    SHORT_CODE_TYPE_DAY("3", "日");

    private String value;
    private String desc;

    public String value() {
        return value;
    }

    ElsBarCodeShortCodeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
