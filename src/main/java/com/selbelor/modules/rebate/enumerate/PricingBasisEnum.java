package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 计价依据
 */
public enum PricingBasisEnum {

    PRICE("0", "含税价"),
    NET_PRICE("1", "净价"),
    ASSESSMENT_PRICE("2", "考核价");

    private final String value;

    private final String desc;

    /**
     * Populated once at class load; parse only reads it.
     */
    private static final Map<String, PricingBasisEnum> MAP = new HashMap<>();

    static {
        for (PricingBasisEnum item : values()) {
            // Each code must be distinct, or the later constant overwrites the earlier.
            MAP.put(item.value, item);
        }
    }

    PricingBasisEnum(String value, String desc) {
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
    public static PricingBasisEnum parse(String code) {
        // Returns null for a null or unknown code.
        return MAP.get(code);
    }
}
