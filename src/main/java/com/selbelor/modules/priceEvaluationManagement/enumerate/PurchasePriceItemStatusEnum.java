package com.selbelor.modules.priceEvaluationManagement.enumerate;

/**
 * Status of a price evaluation line.
 */
public enum PurchasePriceItemStatusEnum {
    /**
     * The codes "0" to "2" are stored. ACCEPT is "1" here, unlike "2" in the supplier confirmation
     * enum.
     */
    NEW("0", "新建"),
    ACCEPT("1", "已接受"),
    REFUSE("2", "已拒绝");

    private final String value;

    private final String desc;

    PurchasePriceItemStatusEnum(String value, String desc) {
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
