/*
 * Lists the special procurement type codes used in quoting, each pairing a two-digit string code
 * with a Chinese display description.
 */
package com.selbelor.modules.price.api.enumerate;

import lombok.Getter;

@Getter
public enum QuoteSpecialProcurementTypeEnum {

    QUOTE_SPECIAL_PROCUREMENT_TYPE_10("10", "寄售"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_20("20", "外部采购"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_30("30", "外协"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_40("40", "库存转换(来自可选工厂的产品)"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_45("45", "库存从工厂到 MRP 范围"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_50("50", "虚无装配"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_52("52", "直接生产/收集订单"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_60("60", "虚拟计划"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_70("70", "从替代工厂领料"),

    QUOTE_SPECIAL_PROCUREMENT_TYPE_80("80", "在替代工厂生产");

    /**
     * Held as a String, so comparisons with incoming codes must use equals on text such as "45",
     * not numeric values.
     */
    private final String value;

    private final String desc;

    QuoteSpecialProcurementTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
