package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 返利形式
 */
public enum CalculationRebateFormEnum {

    PHYSICAL("0", "实物"),
    OFFSET_PAYMENT("1", "抵货款"),
    COLLECTION("2", "收款");

    private final String value;

    private final String desc;

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, CalculationRebateFormEnum> MAP = new HashMap<>();

    static {
        for (CalculationRebateFormEnum item : values()) {
            // Codes must be unique, or a later constant replaces an earlier one.
            MAP.put(item.value, item);
        }
    }

    CalculationRebateFormEnum(String value, String desc) {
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
     * The constant of a code, null for an unknown code.
     */
    public static CalculationRebateFormEnum parse(String code) {
        // A null code also gives null, since no key is null.
        return MAP.get(code);
    }
}
