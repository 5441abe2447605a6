package com.selbelor.modules.order.api.enumerate;

/**
 * 订单来源类型。存储和比较用 getValue()，不用 ordinal()。
 */
public enum OrderSourceTypeEnum {

    PURCHASE_REQUEST("1", "采购申请"),

    SAMPLE_APPLICATION("2", "样品申请"),

    /**
     * Codes skip "3" and "4", so ordinal() never matches the code; do not renumber.
     */
    WORTH_CONTRACT("5", "价值合同履行"),

    AMOUNT_CONTRACT("6", "数量合同履行"),

    NO_PRICE_PURCHASE_REQUEST("7", "无价格申请"),

    LP_SOLVE_TO_ORDER("8", "规划求解转订单"),

    SHOP_PURCHASE_REQUEST("9", "商城采购");

    private final String value;

    private final String desc;

    OrderSourceTypeEnum(String value, String desc) {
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
