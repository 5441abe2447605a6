/*
 * Lists five data categories, each with a string code and a Chinese description; the constructor
 * only stores them, and Lombok getters read them back.
 */
package com.selbelor.modules.extend.api.enumerate.base;

import lombok.Getter;

public enum DateTypeEnum {
    IS_USE("IsUse", "统一待办中心"),
    OTHER_SYS("OtherSys", "异构系统"),
    WF_TYPE("WfType", "流程类型"),
    WF_DATA("WfData", "流程数据"),
    SET_PARAM("SetParam", "参数设置");

    @Getter
    private final String value;
    @Getter
    private final String desc;

    DateTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
