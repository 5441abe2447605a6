package com.selbelor.modules.report.enumerate;

/**
 * 数量判定结果
 */
public enum QuantityDeduceResultEnum {
    /**
     * Stored as text codes, 1 acceptable and 0 not. Compare with getValue().
     */
    ACCEPTABLE("1", "可接受"),
    UN_ACCEPTABLE("0", "不可接受");

    private final String value;
    private final String desc;

    QuantityDeduceResultEnum(String value, String desc) {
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
