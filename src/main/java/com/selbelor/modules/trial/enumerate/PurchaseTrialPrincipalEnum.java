package com.selbelor.modules.trial.enumerate;

/**
 * 试产负责方
 */
public enum PurchaseTrialPrincipalEnum {
    /**
     * value is the stored code, "0" or "1"; desc is the display text.
     */
    PURCHASE("0", "采购方"),
    SALE("1", "供应方");

    private final String value;
    private final String desc;

    PurchaseTrialPrincipalEnum(String value, String desc) {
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
