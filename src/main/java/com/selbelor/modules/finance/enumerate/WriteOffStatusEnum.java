package com.selbelor.modules.finance.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 核销状态
 */
public enum WriteOffStatusEnum {

    /**
     * Codes start at "1" and there is no "0", so parse("0") returns null.
     */
    UN_WRITE_OFF("1", "未核销"),
    WRITE_OFFING("2", "核销中"),
    WRITE_OFFED("3", "已核销");

    private final String value;

    private final String desc;

    private static final Map<String, WriteOffStatusEnum> MAP = new HashMap<>();

    static {
        for (WriteOffStatusEnum item : values()) {
            // Built once from values(); parse only reads it.
            MAP.put(item.value, item);
        }
    }

    WriteOffStatusEnum(String value, String desc) {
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
    public static WriteOffStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
