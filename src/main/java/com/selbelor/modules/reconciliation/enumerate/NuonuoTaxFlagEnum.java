/*
 * Maps the tax flag codes "0" (tax not included) and "1" (tax included) to constants, with a
 * static code-keyed table built at class load that parse reads.
 */
package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;

/**
 * @Description: 诺诺含税标志枚举
 */
public enum NuonuoTaxFlagEnum {

    /**
     * 诺诺含税标志枚举
     */
    TAX_NOT_INCLUDED("0", "不含税"),
    TAX_INCLUDED("1", "含税");

    /**
     *诺诺含税标志枚举value值
     */
    private String value;
    /**
     *诺诺含税标志枚举desc值
     */
    private String desc;
    /**
     *诺诺含税标志枚举map
     */
    private static HashMap<String, NuonuoTaxFlagEnum> map = new HashMap<>();

    static {
        for (NuonuoTaxFlagEnum item : NuonuoTaxFlagEnum.values()) {
            // Runs after the constants are created, so values() returns both and each code gets
            // its own entry.
            map.put(item.getValue(), item);
        }
    }
    /**
     * 诺诺含税标志枚举
     * @param value
     * @param desc
     */
    NuonuoTaxFlagEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    /**
     * get诺诺含税标志枚举value值
     * @return
     */
    public String getValue() {
        return this.value;
    }
    /**
     * get诺诺含税标志枚举desc值
     * @return
     */
    public String getDesc() {
        return this.desc;
    }
    /**
     * get诺诺含税标志枚举parse值
     * @param code
     * @return
     */
    public static NuonuoTaxFlagEnum parse(String code) {
        // Any code other than "0" or "1", including null, yields null, so callers must handle that
        // case.
        if (map.containsKey(code)) {
            return map.get(code);
        } else {
            return null;
        }
    }
}
