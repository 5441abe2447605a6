package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票类型
 */
public enum InvoiceTypeEnum {

    /**
     * "2" is the fully digital invoice. Adding a type needs a new unique code, since a repeated
     * code would hide the earlier constant from parse.
     */
    ORDINARY_INVOICE("0", "增值税普通发票"),
    SPECIAL_INVOICE("1", "增值税专用发票"),
    FREE_TEXT_INVOICE_ELECTRIC_TICKET("2", "全电发票");

    private final String value;

    private final String desc;

    private static final Map<String, InvoiceTypeEnum> MAP = new HashMap<>();

    static {
        for (InvoiceTypeEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    InvoiceTypeEnum(String value, String desc) {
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
    public static InvoiceTypeEnum parse(String code) {
        return MAP.get(code);
    }
}
