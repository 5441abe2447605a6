/*
 * Each order source type gets a string code and a Chinese display label. The enum has no lookup
 * from a code back to a constant, so callers compare against getValue().
 */
package com.selbelor.modules.order.enumerate;

public enum OrderSourceTypeExtendApiEnum {

    //SRM手工新建
    ORDER_HANDLE("0", "SRM手工新建"),
    //采购申请
    PURCHASE_REQUEST("1", "采购申请"),
    //样品申请
    SAMPLE_APPLICATION("2", "样品申请"),
    //样品试制
    SAMPLE_TRIAL_PRODUCTION("3", "样品试制"),
    //订单
    ORDER_CREATE("4", "订单"),
    //数量合同履行
    AMOUNT_CONTRACT("6", "数量合同履行"),
    //价值合同履行
    WORTH_CONTRACT("5", "价值合同履行"),
    //商城采购
    SHOP_PURCHASE_REQUEST("9", "商城采购"),
    //无价格申请
    NO_PRICE_PURCHASE_REQUEST("7", "无价格申请"),
    //规划求解转订单
    LP_SOLVE_TO_ORDER("8", "规划求解转订单"),
    SAP("10", "SAP");

    /**
     * The codes do not follow declaration order, so they cannot be taken from ordinal().
     * AMOUNT_CONTRACT has ordinal 5 but code "6", and WORTH_CONTRACT has ordinal 6 but code "5".
     */
    private final String value;
    private final String desc;

    OrderSourceTypeExtendApiEnum(String value, String desc) {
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
