package com.selbelor.modules.sample.enumerate;

/**
 * 样品可用数量条件
 */
public enum PurchaseSampleCheckAvailableQuantityEnum {
    /**
     * Available-quantity filter: "0" sets no limit, "1" keeps quantities above zero, "2" keeps
     * exactly zero.
     */
    ALL("0", "全部"),
    GREATER_THAN_ZERO("1", "大于零"),
    EQUAL_TO_ZERO("2", "等于零");

    private final String value;
    private final String desc;

    PurchaseSampleCheckAvailableQuantityEnum(String value, String desc) {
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
