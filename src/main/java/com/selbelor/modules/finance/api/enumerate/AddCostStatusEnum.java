package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 附加费用对账标识
 */
public enum AddCostStatusEnum {

    NO_RECONCILIATION("0", "未对账"),
    RECONCILIATION("1", "已对账");

    private final String value;

    private final String desc;

    /**
     * Filled once at class load. A duplicate code would silently keep the later constant.
     */
    private static final Map<String, AddCostStatusEnum> MAP = new HashMap<>();

    static {
        for (AddCostStatusEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    AddCostStatusEnum(String value, String desc) {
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
    public static AddCostStatusEnum parse(String code) {
        // Any code but "0" or "1" gives null, so null means unknown, not unreconciled.
        return MAP.get(code);
    }
}
