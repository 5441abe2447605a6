/*
 * Maintenance-order statuses, each pairing a string code with a display label read through Lombok
 * getters.
 */
package com.selbelor.modules.mould.enumerate;

import lombok.Getter;

@Getter
public enum MaintainStatusEnum {

    NEW("0", "新建"),
    SEND("1", "已发送"),
    AGREE("2", "已同意"),
    /**
     * Code 3 is unused in this enum.
     */
    CLOSE("4", "关闭"),
    FINISH("5", "完成");

    private String value;
    private String desc;

    MaintainStatusEnum(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }
}
