/*
 * Constants hold a string code and a Chinese label. The codes run from "0" to "3" in declaration
 * order, but the stored form is the string from getValue(), not ordinal().
 */
package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Status of a supplier's question (0-new, 1-to be answered, 2-answered, 3-closed).
 */
public enum SaleTenderMentoringStatusEnum {
    NEW("0", "新建"),
    WAIT_REPLIED("1", "待回复"),
    REPLIED("2", "已回复"),
    CLOSE("3", "关闭");

    private final String value;
    private final String desc;

    SaleTenderMentoringStatusEnum(String value, String desc) {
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
