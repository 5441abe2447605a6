package com.selbelor.modules.rebate.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 累进方式
 */
public enum RebateRuleProgressiveApproachEnum {

    FULLY_PROGRESSIVE("0", "全额累进"),
    OVER_PROGRESSIVE("1", "超额累进");

    private final String value;

    private final String desc;

    /**
     * Filled once when the class loads; afterwards parse only reads it.
     */
    private static final Map<String, RebateRuleProgressiveApproachEnum> MAP = new HashMap<>();

    static {
        for (RebateRuleProgressiveApproachEnum item : values()) {
            // Codes must stay unique, or a later constant replaces the earlier entry.
            MAP.put(item.value, item);
        }
    }

    RebateRuleProgressiveApproachEnum(String value, String desc) {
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
    public static RebateRuleProgressiveApproachEnum parse(String code) {
        // Null for an unknown or null code, so callers must check the result.
        return MAP.get(code);
    }
}
