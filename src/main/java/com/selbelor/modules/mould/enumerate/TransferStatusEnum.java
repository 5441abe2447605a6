/*
 * Transfer-order statuses, string codes from "0" to "4" with labels, with separate waits for the
 * sending side and the receiving side before confirmation.
 */
package com.selbelor.modules.mould.enumerate;

import lombok.Getter;

@Getter
public enum TransferStatusEnum {

    NEW("0", "新建"),
    WAIT_CONFIRM("1", "待确认"),
    WAIT_SEND_CONFIRM("2", "待发出方确认"),
    WAIT_RECEIVE_CONFIRM("3", "待接收方确认"),
    CONFIRMED("4", "已确认");

    private String value;
    private String desc;

    TransferStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
