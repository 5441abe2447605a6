package com.selbelor.modules.material.api.enumerate;

/**
 * How a material's deliveries are arranged.
 */
public enum MaterialDeliveryArrangeEnum {
    /**
     * The stored value is "0" for arrangement by order line and "1" for arrangement by delivery
     * plan.
     */
    ORDER_ITEM("0", "按订单行"),
    DELIVERY_PLAN("1", "按交货计划");

    private final String value;

    private final String desc;

    MaterialDeliveryArrangeEnum(String value, String desc) {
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
