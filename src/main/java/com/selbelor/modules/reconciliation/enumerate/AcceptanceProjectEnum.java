package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 验收项目
 */
public enum AcceptanceProjectEnum {

    GOODS("0", "货物"),
    SERVICE("1", "服务"),
    PROJECT("2", "工程");

    private final String value;

    private final String desc;

    private static final Map<String, AcceptanceProjectEnum> MAP = new HashMap<>();

    static {
        // Filled once at class load and never changed after, so concurrent reads need no lock.
        // Codes must be unique or a later constant replaces an earlier one; for example,
        // parse("1") gives SERVICE.
        for (AcceptanceProjectEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    AcceptanceProjectEnum(String value, String desc) {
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
    public static AcceptanceProjectEnum parse(String code) {
        return MAP.get(code);
    }
}
