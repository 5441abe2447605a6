package com.selbelor.modules.sample.enumerate;

/**
 * 样品行检测状态
 */
public enum PurchaseSampleItemCheckStatusEnum {
    /**
     * Per-line check state. It uses the same codes "0" to "2" as the head states, but has no void
     * code.
     */
    NEW("0", "未检测"),
    TEST_ING("1", "检测中"),
    TEST_END("2", "检测完成");

    private final String value;
    private final String desc;

    PurchaseSampleItemCheckStatusEnum(String value, String desc) {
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
