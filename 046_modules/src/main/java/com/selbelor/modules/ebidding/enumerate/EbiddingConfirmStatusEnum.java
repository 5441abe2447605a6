/*
 * Pairs each confirmation state with a string code from "0" to "4" and a display description, both
 * read through Lombok-generated getters.
 */
package com.selbelor.modules.ebidding.enumerate;

import lombok.Getter;

@Getter
public enum EbiddingConfirmStatusEnum {

    NEW("0", "新建"),
    WAITE_REPLY("1", "待回复"),
    ALREADY_REPLY("2", "已回复"),
    CONFIRM("3", "确认"),
    REFUSE("4", "拒绝");

    EbiddingConfirmStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private final String value;

    private final String desc;

}
