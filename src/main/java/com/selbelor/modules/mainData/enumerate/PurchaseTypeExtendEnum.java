/*
 * Purchase kinds, each pairing a string code with a label; codes mix digits with the letter "P",
 * so treat them as text and never parse them as numbers.
 */
package com.selbelor.modules.mainData.enumerate;

public enum PurchaseTypeExtendEnum {
    NORM("0","标准/自有"),
    CONSIGNMENTSALES("2","寄售"),
    OUTSOURCE("3","外协"),
    PIPELINE("P","管道"),
    OEM("1","代加工");

    private String value;

    private String desc;

    PurchaseTypeExtendEnum(String value, String desc){
        this.value = value;
        this.desc = desc;

    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
