/*
 * Maps each order source type to a string code and a Chinese label. Declaration order differs from
 * code order: AMOUNT_CONTRACT ("6") comes before WORTH_CONTRACT ("5"), so ordinal() and values()
 * don't follow the codes.
 */
package com.selbelor.modules.order.api.dto;

public enum OrderSourceTypeEnumExtend {

    ORDER_HANDLE("0", "SRM手工新建"),
    PURCHASE_REQUEST("1", "采购申请"),
    SAMPLE_APPLICATION("2", "样品申请"),
    SAMPLE_TRIAL_PRODUCTION("3", "样品试制"),
    ORDER_CREATE("4", "订单"),
    AMOUNT_CONTRACT("6", "数量合同履行"),
    WORTH_CONTRACT("5", "价值合同履行"),
    NO_PRICE_PURCHASE_REQUEST("7", "无价格申请"),
    LP_SOLVE_TO_ORDER("8", "规划求解转订单"),
    ERP("9", "ERP接口"),
    VOUCHER("10", "物料凭证"),
    MALL("11","商城采购");



    private final String value;
    private final String desc;

    OrderSourceTypeEnumExtend(String value, String desc) {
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
