/*
 * Maps each blueprint type to a numeric string code from "1" to "5" and a display label, both read
 * through the getters.
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 图纸类型
 */
public enum SrmBlueprintTypeEnum {
    QUOTE("1","报价图"),
    QUALITY("2","质检图"),
    FORMAL("3","正式图"),
    ENQUIRY("4","业务询价图"),
    ORDER("5","订单询价图");
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    SrmBlueprintTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
