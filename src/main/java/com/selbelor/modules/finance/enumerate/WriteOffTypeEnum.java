package com.selbelor.modules.finance.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 核销类型
 */
public enum WriteOffTypeEnum {

    /**
     * "0" is payment and "1" reconciliation; parse returns null for anything else, including null.
     */
    PAYMENT("0", "付款"),
    RECONCILIATION("1", "对账");

    private final String value;

    private final String desc;

    private static final Map<String, WriteOffTypeEnum> MAP = new HashMap<>();

    static {
        for (WriteOffTypeEnum item : values()) {
            // Filled at class load, so parse sees every constant.
            MAP.put(item.value, item);
        }
    }

    WriteOffTypeEnum(String value, String desc) {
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
    public static WriteOffTypeEnum parse(String code) {
        return MAP.get(code);
    }
}
