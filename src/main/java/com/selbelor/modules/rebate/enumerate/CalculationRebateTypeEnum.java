/*
 * Lists six bases for computing a rebate, purchases, deliveries, pure sales, the smaller of
 * purchases and deliveries, the smaller of deliveries and pure sales, and collected payments,
 * under codes "0" to "5", with a static map for parse.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

/**
 * 返利方式
 */
public enum CalculationRebateTypeEnum {

    PURCHASE_RETURN("0", "购进"),DELIVERY_RETURN("1","配送"), PURE_SELL_RETURN("2","纯销"), PURCHASE_AND_DELIVERY_MINOR("3","购进与配送较小值"), DELIVERY_AND_PURE_SELL_MINOR("4","配送与纯销较小值"), MONEY_RETURN("5","回款");

    private String value;

    private String desc;

    private static HashMap<String, CalculationRebateTypeEnum> map = new HashMap<>();

    static {
        for (CalculationRebateTypeEnum item : CalculationRebateTypeEnum.values()) {
            map.put(item.value, item);
        }
    }

    CalculationRebateTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Looks the code up in the map built at class load; for example parse("3") gives
     * PURCHASE_AND_DELIVERY_MINOR, and any code outside "0" to "5" gives null.
     */
    public static CalculationRebateTypeEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }
}
