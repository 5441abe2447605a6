package com.selbelor.modules.quality.enumerate;

/**
 * 整改评审结果
 */
public enum SupplierRectificationReviewResultStatusEnum {
    /**
     * ACCEPT is declared first but its code is 1, so ordinal and code differ here.
     */
    ACCEPT("1", "接受"),
    REJECT("0", "驳回");

    private final String value;
    private final String desc;

    SupplierRectificationReviewResultStatusEnum(String value, String desc) {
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
