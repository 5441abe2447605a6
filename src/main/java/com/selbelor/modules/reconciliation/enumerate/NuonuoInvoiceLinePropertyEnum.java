/*
 * Maps the string codes "0", "1" and "2" of an invoice line's kind to constants that each carry a
 * description. A static table keyed by code is filled once when the class loads, and parse reads
 * from it.
 */
package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;

/**
 * @Description: 诺诺发票行性质枚举
 */
public enum NuonuoInvoiceLinePropertyEnum {

    /**
     * 诺诺发票行性质枚举
     */
    NORMAL_LINE("0", "正常行"),
    DISCOUNT_LINES("1", "折扣行"),
    DISCOUNTED_LINES("2", "被折扣行");

    /**
     *诺诺发票行性质枚举value值
     */
    private String value;
    /**
     *诺诺发票行性质枚举desc值
     */
    private String desc;
    /**
     *诺诺发票行性质枚举map
     */
    private static HashMap<String, NuonuoInvoiceLinePropertyEnum> map = new HashMap<>();

    static {
        for (NuonuoInvoiceLinePropertyEnum item : NuonuoInvoiceLinePropertyEnum.values()) {
            // Codes are distinct, so each constant gets its own entry, and nothing changes the
            // table after this block.
            map.put(item.getValue(), item);
        }
    }
    /**
     * 诺诺发票行性质枚举
     * @param value
     * @param desc
     */
    NuonuoInvoiceLinePropertyEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    /**
     * get诺诺发票行性质枚举value值
     * @return
     */
    public String getValue() {
        return this.value;
    }
    /**
     * get诺诺发票行性质枚举desc值
     * @return
     */
    public String getDesc() {
        return this.desc;
    }
    /**
     * get诺诺发票行性质枚举parse值
     * @param code
     * @return
     */
    public static NuonuoInvoiceLinePropertyEnum parse(String code) {
        // An unknown or null code yields null instead of an exception; e.g. parse("3") returns
        // null while parse("2") returns DISCOUNTED_LINES.
        if (map.containsKey(code)) {
            return map.get(code);
        } else {
            return null;
        }
    }
}
