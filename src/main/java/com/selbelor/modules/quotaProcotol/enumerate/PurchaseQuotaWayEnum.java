package com.selbelor.modules.quotaProcotol.enumerate;

/**
 * Whether a quota protocol splits the quantity.
 */
public enum PurchaseQuotaWayEnum {
    /**
     * Code 0 keeps the quantity whole, 1 splits it; compare by getValue, not ordinal.
     */
    QUOTA_UN_SPLIT("0", "不拆分"),
    QUOTA_SPLIT("1", "拆分");

    private final String value;

    private final String desc;

    PurchaseQuotaWayEnum(String value, String desc) {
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
