/*
 * Maps rebate condition codes to constants, "0" for total quantity and "1" for total amount, the
 * same codes CalculationRebateConditionEnum uses; a static map built at class load backs parse.
 */
package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;

/**
 * 返利条件，总数量，总金额
 * @title: com.selbelor.modules.rebate.enumerate
 * @description: 返利条件，总数量，总金额,
 */
public enum RebateConditionEnum {

    NUMBER("0", "总数量"),
    AMOUNT("1", "总金额");

    private String value;
    private String desc;

    private static HashMap<String, RebateConditionEnum> map = new HashMap<>();

    static {
        for (RebateConditionEnum item : RebateConditionEnum.values()) {
            map.put(item.value, item);
        }
    }

    RebateConditionEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns null for any code other than "0" or "1", including a null code, since the
     * containsKey check fails first.
     */
    public static RebateConditionEnum parse(String code) {
        if (map.containsKey(code)) {
            return map.get(code);
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
