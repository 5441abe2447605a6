package com.selbelor.modules.finance.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 附加费用协同方式
 */
public enum AddCostCoordinationWayEnum {

    /**
     * "0" is not coordinated and "1" coordinated. Codes are strings, so compare with getValue
     * rather than parsing them as numbers.
     */
    NO_SYNERGISM("0", "不协同"),
    SYNERGISM("1", "协同");

    private final String value;

    private final String desc;

    private static final Map<String, AddCostCoordinationWayEnum> MAP = new HashMap<>();

    static {
        for (AddCostCoordinationWayEnum item : values()) {
            // One entry per code, read by parse.
            MAP.put(item.value, item);
        }
    }

    AddCostCoordinationWayEnum(String value, String desc) {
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
    public static AddCostCoordinationWayEnum parse(String code) {
        return MAP.get(code);
    }
}
