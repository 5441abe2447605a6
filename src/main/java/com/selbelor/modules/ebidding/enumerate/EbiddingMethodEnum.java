/*
 * Names the three auction methods, each with a string code from "0" to "2" and a display
 * description.
 */
package com.selbelor.modules.ebidding.enumerate;

import lombok.Getter;

@Getter
public enum EbiddingMethodEnum {

    BRITISH("0", "英式"),
    JAPAN("1", "日式"),
    DUTCH("2", "荷式");

    EbiddingMethodEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private String value;

    private String desc;
}
