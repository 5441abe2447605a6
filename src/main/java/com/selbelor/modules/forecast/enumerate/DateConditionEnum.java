/*
 * Maps each date-summing option to a stored string code: "0" means no summing and "1" means
 * summing by week and month.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum DateConditionEnum {
    NO_SUM("0", "不加总"),

    SUM("1", "周月加总");
    private String value;

    private String desc;

    DateConditionEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
