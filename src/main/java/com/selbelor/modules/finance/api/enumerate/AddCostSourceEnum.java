package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 附加费用来源
 */
public enum AddCostSourceEnum {

    SRM("0", "SRM"),
    ERP("1", "ERP");

    private final String value;

    private final String desc;

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, AddCostSourceEnum> MAP = new HashMap<>();

    static {
        for (AddCostSourceEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    AddCostSourceEnum(String value, String desc) {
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
    public static AddCostSourceEnum parse(String code) {
        // parse("1") gives ERP; parse("2") gives null rather than an exception.
        return MAP.get(code);
    }
}
