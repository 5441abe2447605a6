/*
 * Maps whitelist entry states to stored string codes: "0" new, "1" enabled, "2" disabled.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum WhitelistStatusEnum {
    NEW("0", "新建"),

    ENABLE("1", "启用"),
    DISABLE("2", "禁用");
    private String value;

    private String desc;

    WhitelistStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
