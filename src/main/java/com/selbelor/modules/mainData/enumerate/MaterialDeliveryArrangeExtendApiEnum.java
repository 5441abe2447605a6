/*
 * Same delivery-arrangement codes as the sibling enum minus the code-5 entry; each constant pairs
 * a string code with a label, and codes, not ordinals, identify a kind.
 */
package com.selbelor.modules.mainData.enumerate;

/**
 * @Description: 交货安排
 */
public enum MaterialDeliveryArrangeExtendApiEnum {
    DELIVERY_PLAN("0","交货计划"),
    ORDER_ITEM("4", "订单行"),
    DELIVERY_NOTICE("1", "送货通知"),
    JIT_DELIVERY_NOTICE("2", "JIT送货通知"),
    /**
     * Listed before code 9 here, so values() order differs between the two enums.
     */
    NO_DELIVER("10", "不需要交货"),
    BOOK_DELIVERY("9", "送货预约");


    private final String value;
    private final String desc;

    MaterialDeliveryArrangeExtendApiEnum(String value, String desc) {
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
