/*
 * Mould lifecycle statuses, each a string code from "0" to "4" with a display label exposed by
 * Lombok getters.
 */
package com.selbelor.modules.mould.enumerate;

import lombok.Getter;

@Getter
public enum MouldStatusEnum {

    NEW("0", "新建"),
    AVAILABLE("1", "可用"),
    MIGRATING("2", "迁移中"),
    MAINTAIN("3", "维修中"),
    SCRAPPED("4", "已报废");

    private String value;
    private String desc;

    MouldStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
