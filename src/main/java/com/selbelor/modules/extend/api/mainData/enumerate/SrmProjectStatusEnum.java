/*
 * Lists project statuses, each pairing a camel-case string value with a Chinese label, read
 * through getValue and getDesc.
 */
package com.selbelor.modules.extend.api.maindata.enumerate;

public enum  SrmProjectStatusEnum {
    //building,delivered,outOfTheWarranty,cancel,stop
    BUILDING("building","在建"),
    DELIVERED("delivered","交付"),
    OUT_OF_THE_WARRANTY("outOfTheWarranty","质保期结束"),
    CANCEL("cancel","取消"),
    STOP("stop","暂停");

    /**
     * The value differs from name(), e.g. OUT_OF_THE_WARRANTY has value "outOfTheWarranty", so
     * stored strings must be matched against getValue.
     */
    private String value;

    private String desc;

    SrmProjectStatusEnum(String value,String desc){
        this.value = value;
        this.desc = desc;
    }

    public String getValue(){
        return value;
    }

    public String getDesc(){
        return desc;
    }

}
