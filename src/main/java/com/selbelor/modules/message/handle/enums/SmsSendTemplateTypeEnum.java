/*
 * Names the SMS template types: chat, supplier, inquiry and order. Each type pairs a string code
 * from "0" to "3" with a Chinese description, read through getValue and getDesc.
 */
package com.selbelor.modules.message.handle.enums;

public enum SmsSendTemplateTypeEnum {

    CHAT("0", "收到陌生聊天"),
    SUPPLIER("1", "供应商陌生转潜在"),
    INQUIRY("2", "询价单"),
    ORDER("3", "订单");

    private String value;
    private String desc;

    SmsSendTemplateTypeEnum(String value, String desc) {
        this.desc = desc;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
