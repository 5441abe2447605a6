package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 返利阶梯
 */
public enum CalculationSheetLadderEnum {

    FIX("0", "固定值"),
    RATE("1", "比例"),
    UNION("2", "单价");

    private final String value;

    private final String desc;

    /**
     * Built once at class load; parse only reads it.
     */
    private static final Map<String, CalculationSheetLadderEnum> MAP = new HashMap<>();

    static {
        for (CalculationSheetLadderEnum item : values()) {
            // Duplicate codes would silently keep only the last constant.
            MAP.put(item.value, item);
        }
    }

    CalculationSheetLadderEnum(String value, String desc) {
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
    public static CalculationSheetLadderEnum parse(String code) {
        // Null is returned for null or unknown codes alike.
        return MAP.get(code);
    }
}
