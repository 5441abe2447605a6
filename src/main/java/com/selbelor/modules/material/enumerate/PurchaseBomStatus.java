package com.selbelor.modules.material.enumerate;

/**
 * BOM 状态 (dictionary srmBomStatus).
 */
public enum PurchaseBomStatus {
    /**
     * BOM status starts at "1" for new, unlike MaterialCategoryStatusEnum, where new is "0".
     */
    NEW("1", "新建"),
    NORMAL("2", "正常"),
    FROZEN("3", "冻结"),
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
