/*
 * Lists the barcode attribute kinds as codes "1" to "9", each with a Chinese label, running from
 * text, number and date through fixed characters, system date and several serial-number kinds.
 */
package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 条码属性类型
 */
public enum BarcodeAttrEnum {

    ONE("1", "文本"),
    TOW("2", "数字"),
    THREE("3", "日期"),
    FOUR("4", "固定字符"),

    FIVE("5", "系统日期"),
    SIX("6", "年份流水号"),
    SEVEN("7", "月份流水号"),
    EIGHT("8", "日期流水号"),
    NINE("9", "计数流水号");

    private String value;
    private String desc;

    BarcodeAttrEnum(String value, String desc) {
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
