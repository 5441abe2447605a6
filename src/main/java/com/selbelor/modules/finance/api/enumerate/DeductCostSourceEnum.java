package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 扣款来源
 */
public enum DeductCostSourceEnum {

    SRM("0", "SRM"),
    ERP("1", "ERP");

    private final String value;

    private final String desc;

    /**
     * Filled once at class load and only read afterwards.
     */
    private static final Map<String, DeductCostSourceEnum> MAP = new HashMap<>();

    static {
        for (DeductCostSourceEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    DeductCostSourceEnum(String value, String desc) {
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
    public static DeductCostSourceEnum parse(String code) {
        // parse("1") gives ERP; any other code but "0" gives null.
        return MAP.get(code);
    }
}
