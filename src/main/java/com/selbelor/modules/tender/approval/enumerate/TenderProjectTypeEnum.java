/*
 * Tender project types coded "0" to "2", for goods, works and services, each with a Chinese label.
 */
package com.selbelor.modules.tender.approval.enumerate;

/**
 * ClassName:TenderProjectTypeEnum
 * 招采项目类型  枚举
 */
public enum TenderProjectTypeEnum {
    GOODS("0","货物"),
    PROJECT("1","工程"),
    SERVICE("2","服务");


    private String value;
    private String desc;

    TenderProjectTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    public String getValue(){
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan over the three constants, returning true on the first code equal to the argument
     * and false otherwise, including for null.
     */
    public static Boolean contains(String code) {
        for (TenderProjectTypeEnum tenderProjectTypeEnum : TenderProjectTypeEnum.values()) {
            if (tenderProjectTypeEnum.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
