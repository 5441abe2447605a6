package com.selbelor.modules.price.enumerate;

/**
 * 货源清单的来源类型 (dictionary materialCreateSourceType).
 */
public enum MaterialCreateSourceTypeEnum {
    /**
     * The value codes "1" to "3" are what gets stored and compared. The desc is only display text.
     */
    SRM("1", "SRM手工创建"),
    PRICE("2", "价格记录"),
    AUTO("3", "自动创建");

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
