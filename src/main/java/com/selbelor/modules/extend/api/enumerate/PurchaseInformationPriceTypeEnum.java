/*
 * Three price types, each holding a one-letter code and a Chinese description: A by material, B by
 * material group and C by material category.
 */
package com.selbelor.modules.extend.api.enumerate;

/**
 * 价格类型
 */
public enum PurchaseInformationPriceTypeEnum {
    MATERIAL("A", "按物料"),
    MATERIAL_GROUP("B","按物料分组"),
    MATERIAL_CATEGORY("C", "按物料类别");

    /**
     * 编码
     */
    private final String value;
    /**
     * 描述
     */
    private final String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    PurchaseInformationPriceTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
