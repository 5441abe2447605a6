package com.selbelor.modules.order.api.enumerate;

/**
 * Status of an order line.
 */
public enum OrderItemStatusEnum {
    UN_CONFIRM("0", "待确认"),
    CONFIRMED("1", "已确认");

    /**
     * The line status code, "0" or "1"; desc is only its label.
     */
    private final String value;

    private final String desc;

    OrderItemStatusEnum(String value, String desc) {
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
