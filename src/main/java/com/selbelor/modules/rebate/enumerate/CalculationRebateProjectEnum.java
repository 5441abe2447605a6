/*
 * Defines the three parts of a rebate scheme, threshold, basic rebate and supplementary rebate,
 * under codes "1" to "3", with parse mapping a code back to its constant through a static map.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

/**
 * 返利体系
 */
public enum CalculationRebateProjectEnum {

    THRESHOLD("1","返利门槛"), DETAIL("2","基本返利"), SUPPLEMENT("3","追加返利");

    private String value;

    private String desc;

    private static HashMap<String, CalculationRebateProjectEnum> map = new HashMap<>();

    static {
        for (CalculationRebateProjectEnum item : CalculationRebateProjectEnum.values()) {
            map.put(item.value, item);
        }
    }

    CalculationRebateProjectEnum(String value, String desc) {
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
     * Codes start at "1" in this enum, so parse("0") returns null, unlike the condition and method
     * enums where "0" is a valid code.
     */
    public static CalculationRebateProjectEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }
}
