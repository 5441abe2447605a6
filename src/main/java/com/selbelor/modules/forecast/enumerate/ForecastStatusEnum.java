/*
 * Maps forecast head states to stored string codes: "0" new, "1" in effect, "2" voided.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum ForecastStatusEnum {
    NEW("0", "新建"),

    ENABLE("1", "生效"),
    CANCEL("2", "作废");
    private String value;

    private String desc;

    ForecastStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
