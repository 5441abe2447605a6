package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 税码类别
 */
public enum CategoryEnum {

    /**
     * Codes are read by parse, so a constant's code must stay unique. A repeated code would
     * replace the earlier constant in MAP, and parse would return only the later one.
     */
    FEE("0", "费用"),
    SERVICE("1", "服务");

    private final String value;

    private final String desc;

    private static final Map<String, CategoryEnum> MAP = new HashMap<>();

    static {
        for (CategoryEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    CategoryEnum(String value, String desc) {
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
    public static CategoryEnum parse(String code) {
        // A null code also gives null, because no constant has a null code.
        return MAP.get(code);
    }
}
