/*
 * Maps each business unit code to a group label; several codes share one label, for example 10,
 * 50CP, 50IP and 50CO all map to ICT.
 */
package com.selbelor.modules.performance.enumerate;

/**
 * BU类型枚举类
 *
 */
public enum BuTypeEnum {
    /**
     * BU10枚举类
     */
    BU_10_ICT("10","ICT"),
    /**
     * BU20枚举类
     */
    BU_20_AMT("20","AMT"),
    /**
     * BU30枚举类
     */
    BU_30_CMT("30","CMT"),
    /**
     * BU50AT枚举类
     */
    BU_50AT_AMT("50AT","AMT"),
    /**
     * BU50CP枚举类
     */
    BU_50CP_ICT("50CP","ICT"),
    /**
     * BU50IP枚举类
     */
    BU_50IP_ICT("50IP","ICT"),
    /**
     * BU50CO枚举类
     */
    BU_50CO_ICT("50CO","ICT"),
    /**
     * BU60枚举类
     */
    BU_60_CMT("60","CMT"),
    ;

    private final String value;

    private final String desc;
    BuTypeEnum(String value,String desc) {
        this.value = value;
        this.desc = desc;
    }
    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(String value) {
        for (BuTypeEnum enums : BuTypeEnum.values()) {
            // Scans in declaration order and returns the first match, so "50CP" yields "ICT"; an
            // unknown code falls through to null, and a null argument throws NullPointerException
            // here.
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
