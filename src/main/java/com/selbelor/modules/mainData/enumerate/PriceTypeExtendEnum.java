/*
 * Price kinds, each pairing a two-digit string code with a label, plus a reverse lookup from code
 * to label.
 */
package com.selbelor.modules.mainData.enumerate;

public enum PriceTypeExtendEnum {
    EVALUATE("03","暂估价"),
    EXEMPLAR("02","样件价"),
    NEW("04","新品定点价"),
    CONTRACTPRICE("01","合同价");


    private final String value;
    private final String desc;

    PriceTypeExtendEnum(String value, String desc){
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
     * Linear scan over values() with exact string equality, e.g. "03" yields the EVALUATE label
     * while "3" yields an empty string; null and unmatched codes both return an empty string,
     * never throw.
     */
    public static String getDescByCode(String code){
        if(null == code){
            return "";
        }
        for(PriceTypeExtendEnum statusEnum : PriceTypeExtendEnum.values()){
            if(statusEnum.getValue().equals(code)){
                return statusEnum.getDesc();
            }
        }
        return "";
    }
}
