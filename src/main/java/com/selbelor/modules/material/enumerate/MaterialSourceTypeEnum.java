package com.selbelor.modules.material.enumerate;

/**
 * 货源类型：物料或物料组（字典 materialSourceType）
 */
public enum MaterialSourceTypeEnum {

    /** 物料 */
    MATERIAL("1", "物料"),

    /** 物料组 */
    MATERIAL_GROUP("2", "物料组");

    private final String value;

    private final String desc;

    MaterialSourceTypeEnum(String value, String desc) {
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
