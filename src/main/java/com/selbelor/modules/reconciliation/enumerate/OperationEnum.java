package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认操作
 */
public enum OperationEnum {

    /**
     * Codes start at "1", so "0" parses to null rather than to either operation.
     */
    CONFIRM("1", "确认"),
    REFUSED("2", "拒绝");

    private final String value;

    private final String desc;

    private static final Map<String, OperationEnum> MAP = new HashMap<>();

    static {
        for (OperationEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    OperationEnum(String value, String desc) {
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
    public static OperationEnum parse(String code) {
        return MAP.get(code);
    }
}
