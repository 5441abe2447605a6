/*
 * Maps tax flag "0" to amounts that exclude tax and "1" to amounts that include tax. parse reads a
 * static map that the static block fills from values() when the enum loads.
 */
package com.selbelor.modules.reconciliation.enumerate.third;

import java.util.HashMap;

public enum NuonuoTaxFlagEnum {
    /**
     * 不含税
     */
    TAX_NOT_INCLUDED("0","不含税"),
    /**
     * 含税
     */
    TAX_INCLUDED("1","含税");

    private String value;
    private String desc;
    private static HashMap<String,NuonuoTaxFlagEnum> map = new HashMap<>();
    static{
        for(NuonuoTaxFlagEnum item : NuonuoTaxFlagEnum.values()){
            map.put(item.getValue(),item);
        }
    }

    NuonuoTaxFlagEnum(String value,String desc) {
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
     * Returns null for any other code, so an unexpected flag such as "2" falls into neither case
     * and the caller must handle it.
     */
    public static NuonuoTaxFlagEnum parse(String code){
        if(map.containsKey(code)){
            return map.get(code);
        }
        return null;
    }
}
