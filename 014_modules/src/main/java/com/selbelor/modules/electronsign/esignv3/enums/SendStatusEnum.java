/*
 * Five send states, each pairing a string code from "0" to "4" with a label; Lombok @Getter
 * supplies getCode and getDesc.
 */
package com.selbelor.modules.electronsign.esignv3.enums;

import lombok.Getter;

@Getter
public enum SendStatusEnum {
    NOTSENT("0", "未发送"),
    SENT("1", "已发送"),
    REJECT("2", "驳回" ),
    CONFIRM("3", "确认"),
    RETURNED("4", "待采购确认回传文件")
    ;

    private String code;
    private String desc;

    SendStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
