package com.selbelor.modules.supplier.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 供应商协同方式
 */
public enum SupplierCoordinationWayEnum {

    NO_COORDINATIONWAY("0", "不协同"),
    SRM_COORDINATIONWAY("1", "SRM协同"),
    EMAIL_COORDINATIONWAY("2", "邮件协同");

    private final String value;

    private final String desc;

    /**
     * Filled once by the static block below and only read afterwards, by parse.
     */
    private static final Map<String, SupplierCoordinationWayEnum> MAP = new HashMap<>();

    static {
        // Runs after all constants exist, so values() is complete. A repeated code would keep the
        // last constant.
        for (SupplierCoordinationWayEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    SupplierCoordinationWayEnum(String value, String desc) {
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
    public static SupplierCoordinationWayEnum parse(String code) {
        // A null code also gives null, since HashMap accepts a null key lookup.
        return MAP.get(code);
    }
}
