/*
 * Lists four push states (not pushed, pushed, push failed, no push needed), each with a string
 * code from "0" to "3" and a Chinese label.
 */
package com.selbelor.modules.order.enumerate;

public enum PushMesStatusEnum {

    NOPUSH("0", "未推送"),
    ALREADYPUSH("1", "已推送"),
    PUSHFAIL("2", "推送失败"),
    DISPENSEWITHPUSH("3", "无需推送");

    private final String value;
    private final String desc;

    PushMesStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
