package com.selbelor.modules.sample.enumerate;

/**
 * 送样方式
 */
public enum SampleDeliveryModeEnum {
    /**
     * Delivery mode: "0" delivers directly, "1" delivers through a free order, "2" through a
     * charged order.
     */
    DIRECT_SAMPLE_DELIVERY("0", "直接送样"),
    SAMPLE_DELIVERY_BY_FREE_ORDER("1", "免费订单送样"),
    SAMPLE_DELIVERY_OF_CHARGE_ORDER("2", "收费订单送样");

    private final String value;
    private final String desc;

    SampleDeliveryModeEnum(String value, String desc) {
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
