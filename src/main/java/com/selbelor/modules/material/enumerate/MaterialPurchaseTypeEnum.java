package com.selbelor.modules.material.enumerate;

/**
 * 物料采购类型（字典 purchaseType）
 */
public enum MaterialPurchaseTypeEnum {

    /** 自制生产 */
    SELF_PRODUCTION("1", "自制生产"),

    /** 外部采购 */
    EXTERNAL_PROCUREMENT("2", "外部采购"),

    /** 不采购 */
    NO_PURCHASE("3", "不采购"),

    /** 自制&外购 */
    SELF_AND_EXTERNAL("4", "自制&外购");

    /**
     * The stored dictionary code starts at "1", so it never equals ordinal(); always compare with
     * getValue().
     */
    private final String value;

    private final String desc;

    MaterialPurchaseTypeEnum(String value, String desc) {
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
