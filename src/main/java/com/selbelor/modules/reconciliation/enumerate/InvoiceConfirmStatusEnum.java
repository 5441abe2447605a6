package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票确认状态
 */
public enum InvoiceConfirmStatusEnum {

    /**
     * Not the same codes as InvoiceStatusEnum: CONFIRMED is "1" here but "2" there. A stored code
     * must be parsed with the enum that produced it.
     */
    UNCONFIRMED("0", "未确认"),
    CONFIRMED("1", "已确认"),
    RENTURNED("2", "已退回");

    private final String value;

    private final String desc;

    private static final Map<String, InvoiceConfirmStatusEnum> MAP = new HashMap<>();

    static {
        for (InvoiceConfirmStatusEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    InvoiceConfirmStatusEnum(String value, String desc) {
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
    public static InvoiceConfirmStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
