package com.selbelor.modules.material.enumerate;

/**
 * 物料分类状态（字典 srmCateStatus）
 */
public enum MaterialCateStatusEnum {

    /** 正常 */
    NORMAL("1", "正常"),

    /** 冻结 */
    FROZEN("2", "冻结"),

    /** 作废 */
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
