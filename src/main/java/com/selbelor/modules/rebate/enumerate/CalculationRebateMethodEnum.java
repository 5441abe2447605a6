/*
 * Lists the two ways a rebate is computed, as a rate ("0") or as a fixed value ("1"), and resolves
 * a stored code back to its constant through a map filled once at class load.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

public enum CalculationRebateMethodEnum {
    RATE("0","比例"),FIX("1","固定值");
    private String value;
    private String desc;

    private static HashMap<String, CalculationRebateMethodEnum> map = new HashMap<>();

    static {
        for (CalculationRebateMethodEnum item : CalculationRebateMethodEnum.values()) {
            map.put(item.value, item);
        }
    }

    CalculationRebateMethodEnum(String value, String desc) {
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
     * Gives null when the code matches neither "0" nor "1", so callers must check for null before
     * using the result.
     */
    public static CalculationRebateMethodEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }
}
