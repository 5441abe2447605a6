/*
 * Seal status values with Chinese labels, plus a lookup from stored value to label.
 */
package com.selbelor.modules.electronsign.fadada.enums;

import com.selbelor.common.exception.ELSBootException;

/**
 * 印章状态类
 */
public enum FadadaSealStatusEnum {

    enable("enable","启用"),
    disable("disable","禁用"),
    to_be_effective("to_be_effective","待生效"),
    effective("effective","生效中"),
    ineffective("ineffective","已失效");

    private String value;
    private String desc;

    FadadaSealStatusEnum(String value, String desc){
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the label of the first whose value
     * equals the argument; any unknown value, null included, throws ELSBootException, so "abc"
     * gives the message "abc为无效状态".
     */
    public static String getDescByValue(String value){
        for(FadadaSealStatusEnum entity : values()){
            if(entity.getValue().equals(value)){
                return entity.desc;
            }
        }
        throw new ELSBootException((value)+"为无效状态");
    }
}
