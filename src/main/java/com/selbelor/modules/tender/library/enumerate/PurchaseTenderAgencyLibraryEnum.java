/*
 * Fixed set of statuses for agency library records, each holding a string code and a Chinese
 * label; contains checks a code against all four.
 */
package com.selbelor.modules.tender.library.enumerate;

/**
 * @desc 招标代理机构库Enum
 */
public enum PurchaseTenderAgencyLibraryEnum {
    /**
     * 新建
     */
    NEW("0","新建"),

    /**
     * 未启用
     */
    NO_ENABLE("1","未启用"),

    /**
     * 启用
     */
    ENABLE("2","启用"),

    /**
     * 冻结
     */
    FREEZE("3","冻结");

    private String value;

    private String desc;

    PurchaseTenderAgencyLibraryEnum(String value,String desc){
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
     * Scans every constant's code, so "2" gives true and "4" false; a null code gives false
     * because every value is a non-null literal.
     */
    public static Boolean contains(String code){
        for(PurchaseTenderAgencyLibraryEnum statusEnum : values()){
            if(statusEnum.getValue().equals(code)){
                return true;
            }
        }
        return false;
    }
}
