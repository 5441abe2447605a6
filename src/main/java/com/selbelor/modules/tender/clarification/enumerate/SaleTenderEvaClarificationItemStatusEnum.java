/*
 * Each constant carries its string code in value and a Chinese label in desc; a stored status "1"
 * equals SUBMIT.getValue(), while name() would give "SUBMIT".
 */
package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Status of a supplier's answer line to an evaluation clarification (0-new, 1-submitted).
 */
public enum SaleTenderEvaClarificationItemStatusEnum {
    NEW("0", "新建"),
    SUBMIT("1", "已提交");

    private final String value;
    private final String desc;

    SaleTenderEvaClarificationItemStatusEnum(String value, String desc) {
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
