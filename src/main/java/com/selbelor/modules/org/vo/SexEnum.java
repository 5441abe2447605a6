/*
 * Defines two sex constants, each pairing a value string with a Chinese display description, which
 * getValue and getDesc return.
 */
package com.selbelor.modules.org.vo;

import com.selbelor.common.validator.BaseEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Sex 属性的枚举类
 * */
@Getter
@AllArgsConstructor
public enum SexEnum implements BaseEnum {

    M("man","男"),
    G("girl","女");


    private String value;

    private String desc;

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }
}
