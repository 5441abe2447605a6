/*
 * Maps the codes "0", "1" and "2" to an invoice line that is a normal line, a discount line or a
 * line that receives a discount. Like the other enums here, it keeps a static map filled from
 * values() when the class loads, and parse reads from that map.
 */
package com.selbelor.modules.reconciliation.enumerate.third;

import java.util.HashMap;

public enum  NuonuoInvoiceLinePropertyEnum {
    /**
     * 正常行
     */
    NORMAL_LINE("0","正常行"),
    /**
     * 折扣行
     */
    DISCOUNT_LINES("1","折扣行"),
    /**
     * 被折扣行
     */
    DISCOUNTED_LINES("2","被折扣行");

    private String value;
    private String desc;
    private static HashMap<String,NuonuoInvoiceLinePropertyEnum> map = new HashMap<>();
    static{
        for(NuonuoInvoiceLinePropertyEnum item : NuonuoInvoiceLinePropertyEnum.values()){
            map.put(item.getValue(),item);
        }
    }

    NuonuoInvoiceLinePropertyEnum(String value,String desc) {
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
     * Unknown or null codes give null rather than an exception; e.g. parse("1") returns
     * DISCOUNT_LINES, while parse("3") returns null.
     */
    public static NuonuoInvoiceLinePropertyEnum parse(String code){
        if(map.containsKey(code)){
            return map.get(code);
        }
        return null;
    }
}
