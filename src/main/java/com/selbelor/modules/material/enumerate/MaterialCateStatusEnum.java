package com.selbelor.modules.material.enumerate;

/**
 * 物料分类状态 (dictionary srmCateStatus): 1 正常, 2 冻结, 3 作废.
 */
public enum MaterialCateStatusEnum {
    /**
     * The codes are strings starting at "1", so compare getValue() and never ordinal().
     */
    NORMAL("1", "正常"),
    FROZEN("2", "冻结"),
    CANCEL("3", "作废");

    private final String value;
    private final String desc;

    MaterialCateStatusEnum(String value, String desc) {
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
