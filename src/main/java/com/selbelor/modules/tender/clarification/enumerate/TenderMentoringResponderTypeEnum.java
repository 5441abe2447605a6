/*
 * Constants pair a string code with a Chinese label; matching a stored code means comparing it
 * with getValue(), for example "1" against RESPONDER.
 */
package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Who wrote a line of a question (0-the asking side, 1-the answering side).
 */
public enum TenderMentoringResponderTypeEnum {
    PROPOSER("0", "提出方"),
    RESPONDER("1", "答复方");

    private final String value;
    private final String desc;

    TenderMentoringResponderTypeEnum(String value, String desc) {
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
