package com.selbelor.modules.price.enumerate;

/**
 * 货源清单来源类型（字典 materialCreateSourceType）
 */
public enum MaterialCreateSourceTypeEnum {

    /** SRM创建 */
    SRM("1", "SRM创建"),

    /** 价格记录生成 */
    PRICE("2", "价格记录生成"),

    /** 自动生成 */
    AUTO("3", "自动生成");

    private final String value;

    private final String desc;

    MaterialCreateSourceTypeEnum(String value, String desc) {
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
