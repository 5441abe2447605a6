package com.selbelor.modules.sample.enumerate;

/**
 * 样品检测单状态
 */
public enum PurchaseSampleCheckHeadEnum {
    /**
     * Check order states use string codes "0" to "3"; "3" marks a voided order, which is not the
     * same as completed "2".
     */
    NEW("0", "新建"),
    TEST_ING("1", "检测中"),
    TEST_END("2", "检测完成"),
    CANCELLATION("3", "作废");

    private final String value;
    private final String desc;

    PurchaseSampleCheckHeadEnum(String value, String desc) {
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
