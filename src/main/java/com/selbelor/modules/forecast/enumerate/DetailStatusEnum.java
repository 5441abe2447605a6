/*
 * Maps forecast detail states to stored string codes: "0" new, "1" awaiting assignment, "2"
 * enabled, "3" disabled.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum DetailStatusEnum {
    NEW("0", "新建"),

    WAITE_ASSIGN("1", "待分配"),
    ENABLE("2", "启用"),
    DISABLE("3", "禁用");
    private String value;

    private String desc;

    DetailStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
