/*
 * Maps the rebate condition codes "0" (total quantity) and "1" (total amount) to constants, using
 * a static map built once at class initialization so that parse resolves a code in a single
 * lookup.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

/**
 * 返利情况(总数量/总金额)
 */
public enum CalculationRebateConditionEnum {

    TOTAL_NUMBER("0","总数量"), TOTAL_AMOUNT("1","总金额");

    private String value;

    private String desc;

    /**
     * Keyed by value and filled in the static block below, which runs after all constants are
     * constructed, so every constant is present before parse is first usable.
     */
    private static HashMap<String, CalculationRebateConditionEnum> map = new HashMap<>();

    static {
        for (CalculationRebateConditionEnum item : CalculationRebateConditionEnum.values()) {
            map.put(item.value, item);
        }
    }

    CalculationRebateConditionEnum(String value, String desc) {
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
     * Returns null for an unknown code, and also for a null code, because
     * HashMap.containsKey(null) simply returns false here.
     */
    public static CalculationRebateConditionEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }

}
