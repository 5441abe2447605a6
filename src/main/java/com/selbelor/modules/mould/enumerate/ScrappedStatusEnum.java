/*
 * Scrap-order statuses with string codes from "0" to "4" and display labels; Lombok adds getValue
 * and getDesc.
 */
package com.selbelor.modules.mould.enumerate;

import lombok.Getter;

@Getter
public enum ScrappedStatusEnum {
    NEW("0", "新建"),
    SEND("1", "已发送"),
    REFUSE("2", "已拒绝"),
    CONFIRM("3", "已确认"),
    FINISH("4", "已完成");

    private String value;
    private String desc;

    ScrappedStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
