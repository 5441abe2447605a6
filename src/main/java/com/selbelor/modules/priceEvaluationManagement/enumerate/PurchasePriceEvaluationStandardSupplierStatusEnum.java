package com.selbelor.modules.priceEvaluationManagement.enumerate;

/**
 * Supplier's confirmation of a price evaluation standard.
 */
public enum PurchasePriceEvaluationStandardSupplierStatusEnum {
    /**
     * NO_CONFIRM ("0") marks a standard that never waits on the supplier. Note that ACCEPT is "2"
     * here, not "1".
     */
    NO_CONFIRM("0", "无需确认"),
    WAIT_CONFIRM("1", "待确认"),
    ACCEPT("2", "已接受"),
    REFUSE("3", "已拒绝");

    private final String value;

    private final String desc;

    PurchasePriceEvaluationStandardSupplierStatusEnum(String value, String desc) {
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
