/*
 * Maps the organisation condition to stored string codes: "0" ignores the factory and "1"
 * distinguishes by factory.
 */
package com.selbelor.modules.forecast.enumerate;

import lombok.Getter;

@Getter
public enum OrgConditionEnum {
    FACTORY_NO("0", "不区分工厂"),
    FACTORY_YES("1", "区分工厂");

    private String value;

    private String desc;

    OrgConditionEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
