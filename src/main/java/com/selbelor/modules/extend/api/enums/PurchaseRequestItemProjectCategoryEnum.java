/*
 * Maps purchase-request item category codes, each paired with a display description, onto price
 * record types. The static converter compares an incoming code with each constant's value and
 * returns the matching PriceRecordTypeEnum value.
 */
package com.selbelor.modules.extend.api.enums;

import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;

/**
 * @description: 项目类别转换
 */
public enum PurchaseRequestItemProjectCategoryEnum {
    TYPE1("0", "标准"),
    TYPE2("K", "K寄售"),
    TYPE3("L", "L外协加工"),
    TYPE4("S", "S第三方"),
    TYPE5("U", "U库存转储"),
    TYPE6("D", "D服务"),
    TYPE7("C", "C客户供应的库存"),
    TYPE8("P", "P返回式运输包装"),
    //B系统定义
    TYPE9("8", "B限制"),
    //T系统定义
    TYPE10("9", "T文本");

    private final String value;
    private final String desc;

    PurchaseRequestItemProjectCategoryEnum(String value, String desc) {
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
     * Returns the CONSIGNMENT value for "K" and the SUBCONTRACTING value for "L". Every other code
     * declared here, such as "0", "8" or "9", gives STANDARD. Null or an unknown code gives an
     * empty string. A null argument never throws, because each check calls equals on the
     * constant's value rather than on the argument.
     */
    public static String proJectTypeMapToPriceType(String projectType){
        if(TYPE2.value.equals(projectType)){
            return PriceRecordTypeEnum.CONSIGNMENT.getValue();
        }
        if(TYPE3.value.equals(projectType)){
            return PriceRecordTypeEnum.SUBCONTRACTING.getValue();
        }
        if(TYPE1.value.equals(projectType) ||
                TYPE9.value.equals(projectType) ||
                TYPE4.value.equals(projectType) ||
                TYPE5.value.equals(projectType) ||
                TYPE7.value.equals(projectType) ||
                TYPE8.value.equals(projectType) ||
                TYPE9.value.equals(projectType) ||
                TYPE10.value.equals(projectType) ||
                TYPE6.value.equals(projectType)
        ){
            return PriceRecordTypeEnum.STANDARD.getValue();
        }
        return "";
    }
}
