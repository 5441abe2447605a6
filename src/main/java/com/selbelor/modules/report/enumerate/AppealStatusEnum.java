/*
 * Lists the appeal states, each pairing a string code with a display label. NEW has code "0" but
 * is declared last, so ordinal() does not match the code.
 */
package com.selbelor.modules.report.enumerate;

/**
 * 申诉状态
 */
public enum AppealStatusEnum {
    APPEALING("1","申诉中"),
    APPEAL_SUCCESS("2","申诉成功"),
    APPEAL_REJECT("3","申诉驳回"),
    NEW("0","未申诉");

    private final String value;
    private final String desc;

    AppealStatusEnum(String value, String desc) {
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
