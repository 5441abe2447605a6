package com.selbelor.modules.order.api.enumerate;

/**
 * Send status of an order line.
 */
public enum OrderItemSendStatusEnum {
    NO_PUBLISH("0", "未发布"),
    PUBLISHED("1", "已发布");

    /**
     * Code "0" or "1" as a string; desc is only the display label.
     */
    private final String value;

    private final String desc;

    OrderItemSendStatusEnum(String value, String desc) {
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
