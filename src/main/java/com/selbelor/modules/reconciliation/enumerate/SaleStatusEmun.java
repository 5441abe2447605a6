package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 供应商确认状态
 */
public enum SaleStatusEmun {

    /**
     * Mirrors ReconciliationStatusEmun code for code, with purchase and sale roles swapped. "4" is
     * CANCELLED in both.
     */
    NEW("0", "新建"),
    UNCONFIRMED("1", "待采购确认"),
    COMFIRMED("2", "采购已确认"),
    REFUSED("3", "采购已拒绝"),
    CANCELLED("4", "已作废");

    private final String value;

    private final String desc;

    private static final Map<String, SaleStatusEmun> MAP = new HashMap<>();

    static {
        for (SaleStatusEmun item : values()) {
            MAP.put(item.value, item);
        }
    }

    SaleStatusEmun(String value, String desc) {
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
    public static SaleStatusEmun parse(String code) {
        return MAP.get(code);
    }
}
