package com.selbelor.modules.material.enumerate;

/**
 * dealMaterialCategoryInfo sets "2" when the freeze flag is "1" and "1" otherwise; it never sets
 * "0".
 */
public enum MaterialCategoryStatusEnum {
    NEW("0", "新建"),
    NORMAL("1", "正常"),
    FROZEN("2", "冻结");

    private final String value;
    private final String desc;

    MaterialCategoryStatusEnum(String value, String desc) {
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
