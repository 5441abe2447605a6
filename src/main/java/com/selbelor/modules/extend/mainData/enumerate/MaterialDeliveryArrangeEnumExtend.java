/*
 * Maps each material delivery arrangement kind to a string code and a Chinese description, read
 * back through getValue and getDesc.
 */
package com.selbelor.modules.extend.mainData.enumerate;

public enum MaterialDeliveryArrangeEnumExtend {
    /**
     * Codes are neither contiguous nor in declaration order, so match on getValue rather than
     * ordinal.
     */
    DELIVERY_PLAN("0","交货计划"),
    ORDER_ITEM("4","订单行"),
    DELIVERY_NOTICE("1","送货通知"),
    JIT_DELIVERY_NOTICE("2", "JIT送货通知"),
    BOOK_DELIVERY("9","送货预约"),
    SHOP_DELIVERY("5","商城送货");

    private final String value;

    private final String desc;


    private MaterialDeliveryArrangeEnumExtend(String value, String desc){
        this.value = value;
        this.desc = desc;
    }

    public String getValue(){
        return this.value;
    }

    public String getDesc(){
        return this.desc;
    }
}
