/*
 * Delivery-arrangement kinds, each pairing a string code with a label; codes are not contiguous
 * (0, 1, 2, 4, 5, 9, 10) and declaration order differs from code order, so identify kinds by code,
 * not ordinal().
 */
package com.selbelor.modules.mainData.enumerate;

/**
 * @Description: 交货安排
 */
public enum MaterialDeliveryArrangeEnumExtend {
    DELIVERY_PLAN("0","交货计划"),
    ORDER_ITEM("4", "订单行"),
    DELIVERY_NOTICE("1", "送货通知"),
    JIT_DELIVERY_NOTICE("2", "JIT送货通知"),
    BOOK_DELIVERY("9", "送货预约"),
    SHOP_DELIVERY("5", "商城送货"),
    NO_DELIVER("10", "不需要交货");


    /**
     * Kept as a string, so comparisons must use equals on the text, not numeric order.
     */
    private final String value;
    private final String desc;

    MaterialDeliveryArrangeEnumExtend(String value, String desc) {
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
