package com.selbelor.modules.extend.api.enums;

/**
 * @description: 订单类型枚举
 */

public enum OrderTypeEnum {
    /**
     * NB	标准采购订单
     */
    NB("NB","标准采购订单"),
    /**
     * ZEB2	公司间调拨单
     */
    ZEB2("ZEB2","公司间调拨单"),
    /**
     * ZEB3	公司间委外加工单
     */
    ZEB3("ZEB3","公司间委外加工单"),
    /**
     * ZEB4	公司间调拨单退货
     */
    ZEB4("ZEB4","公司间调拨单退货"),
    /**
     * ZNB1	供应商索赔单
     */
    ZNB1("ZNB1","供应商索赔单"),
    /**
     * ZREN	退货采购订单
     */
    ZREN("ZREN","退货采购订单"),

    /**
     * ZNB7	价外费用订单
     */
    ZNB7("ZNB7","价外费用订单");

    /**
     * Each constant pairs an order-type code with a description; the code string equals the
     * constant name.
     */
    private final String value;
    private final String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    OrderTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
