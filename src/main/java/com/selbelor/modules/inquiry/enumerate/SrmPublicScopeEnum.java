/*
 * Codes for where a notice is published: "0" is the SRM portal only and "1" is both the purchasing
 * site and the portal.
 */
package com.selbelor.modules.inquiry.enumerate;

import java.util.stream.Stream;

import lombok.Getter;

@Getter
public enum SrmPublicScopeEnum {

    SRM("0", "SRM门户"),


    ALL("1", "采购网和SRM门户");

    private final String value;

    private final String desc;

    SrmPublicScopeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the constant with an exact code match, or null for a null or unknown code.
     */
    public static SrmPublicScopeEnum toType(String value) {
        return Stream.of(SrmPublicScopeEnum.values())
                .filter(val -> val.value.equals(value))
                .findAny()
                .orElse(null);
    }
}
