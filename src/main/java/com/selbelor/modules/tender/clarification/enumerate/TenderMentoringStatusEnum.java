/*
 * Constants pair a string code with a Chinese label. The codes differ from
 * SaleTenderMentoringStatusEnum: there "1" is WAIT_REPLIED, while here "1" is REPLIED.
 */
package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Status of a purchaser's answer to a question (0-to be answered, 1-answered, 2-closed).
 */
public enum TenderMentoringStatusEnum {
    NEW("0", "待回复"),
    REPLIED("1", "已回复"),
    CLOSE("2", "已关闭");

    private final String value;
    private final String desc;

    TenderMentoringStatusEnum(String value, String desc) {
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
