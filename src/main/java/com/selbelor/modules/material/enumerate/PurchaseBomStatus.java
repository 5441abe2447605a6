package com.selbelor.modules.material.enumerate;

/**
 * BOM状态（字典 srmBomStatus）
 */
public enum PurchaseBomStatus {

    /** 新建 */
    NEW("1", "新建"),

    /** 正常 */
    NORMAL("2", "正常"),

    /** 冻结 */
    FROZEN("3", "冻结"),

    /** 作废 */
    CANCEL("4", "作废");

    private final String value;

    private final String desc;

    PurchaseBomStatus(String value, String desc) {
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
