package com.selbelor.modules.priceEvaluationManagement.enumerate;

/**
 * Status of a price evaluation standard.
 */
public enum PurchasePriceEvaluationStandardStatusEnum {
    /**
     * The codes "0" to "2" are stored as strings and compared through getValue(). The constant
     * names carry no meaning.
     */
    NEW("0", "新建"),
    START("1", "启用"),
    NOT("2", "停用");

    private final String value;

    private final String desc;

    PurchasePriceEvaluationStandardStatusEnum(String value, String desc) {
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
