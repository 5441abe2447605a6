/*
 * Lists how much of a price request could be turned into price records (part, none or all), each
 * with a lowercase string code from getValue and a Chinese description from getDesc.
 */
package com.selbelor.modules.price.enumerate;

public enum PriceRequestCreatePriceTypeEnum {
    PART("part", "部分生成价格记录"),
    NO("no", "无法生成价格记录"),
    ALL("all", "全部生成价格记录");
    private final String value;
    private final String desc;

    PriceRequestCreatePriceTypeEnum(String value, String desc) {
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
