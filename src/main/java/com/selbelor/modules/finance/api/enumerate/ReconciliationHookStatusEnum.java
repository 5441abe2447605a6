package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 勾稽确认状态
 */
public enum ReconciliationHookStatusEnum {

    /**
     * "0" is unconfirmed and "1" confirmed. Both null and "" return null from parse, since no code
     * matches them.
     */
    NO_CONFIRM("0", "未确认"),
    CONFIRM("1", "已确认");

    private final String value;

    private final String desc;

    private static final Map<String, ReconciliationHookStatusEnum> MAP = new HashMap<>();

    static {
        for (ReconciliationHookStatusEnum item : values()) {
            // Filled at class load, before parse can be called.
            MAP.put(item.value, item);
        }
    }

    ReconciliationHookStatusEnum(String value, String desc) {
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
    public static ReconciliationHookStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
