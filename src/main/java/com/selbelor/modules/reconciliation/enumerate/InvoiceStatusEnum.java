package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票单据状态
 */
public enum InvoiceStatusEnum {

    /**
     * Codes are shifted against InvoiceConfirmStatusEnum because NEW takes "0". For example, "3"
     * is RENTURNED here but null there.
     */
    NEW("0", "新建"),
    UNCONFIRMED("1", "待确认"),
    CONFIRMED("2", "已确认"),
    RENTURNED("3", "已退回");

    private final String value;

    private final String desc;

    private static final Map<String, InvoiceStatusEnum> MAP = new HashMap<>();

    static {
        for (InvoiceStatusEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    InvoiceStatusEnum(String value, String desc) {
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
    public static InvoiceStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
