/*
 * Maps each material price source to a fixed string code, "0" through "3", and a Chinese
 * description; getValue gives the stored code and getDesc the label.
 */
package com.selbelor.modules.extend.api.enumerate.material.price;

/**
 * @类名: 物料价格来源类型
 */
public enum PriceSourceTypeEnum {
    SRM("0", "SRM手工创建"),
    ENQUIRY("1", "询价"),
    BIDDING("2", "招投标"),
    BATCH_IMPORT("3", "批量导入"),
    ;

    private final String value;

    private final String desc;

    PriceSourceTypeEnum(String value, String desc) {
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
