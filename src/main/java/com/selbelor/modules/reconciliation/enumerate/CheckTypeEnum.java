package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 采购类型
 */
public enum CheckTypeEnum {

    /**
     * Codes run from "0" to "2". Any other string, or null, parses to null, so callers must check
     * the result before use.
     */
    STANDARD_PURCHASE("0", "标准采购"),
    LEAD_PURCHASE("1", "牵头采购"),
    GROUP_PURCHASE("2", "集团采购");

    private final String value;

    private final String desc;

    private static final Map<String, CheckTypeEnum> MAP = new HashMap<>();

    static {
        for (CheckTypeEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    CheckTypeEnum(String value, String desc) {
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
    public static CheckTypeEnum parse(String code) {
        return MAP.get(code);
    }
}
