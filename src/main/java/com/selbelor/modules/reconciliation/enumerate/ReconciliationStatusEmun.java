package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 对账单状态
 */
public enum ReconciliationStatusEmun {

    /**
     * Same codes as SaleStatusEmun: "2" is COMFIRMED in both, but here it is the supplier who
     * confirms. Parse a code only with the enum whose side wrote it.
     */
    NEW("0", "新建"),
    UNCONFIRMED("1", "待供应商确认"),
    COMFIRMED("2", "供应商已确认"),
    REFUSED("3", "供应商已拒绝"),
    CANCELLED("4", "已作废");

    private final String value;

    private final String desc;

    private static final Map<String, ReconciliationStatusEmun> MAP = new HashMap<>();

    static {
        for (ReconciliationStatusEmun item : values()) {
            MAP.put(item.value, item);
        }
    }

    ReconciliationStatusEmun(String value, String desc) {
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
    public static ReconciliationStatusEmun parse(String code) {
        return MAP.get(code);
    }
}
