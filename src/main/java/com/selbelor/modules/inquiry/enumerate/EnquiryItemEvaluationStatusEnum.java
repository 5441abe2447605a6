/*
 * Defines the evaluation statuses of an enquiry line, each with a fixed string code from "0" to
 * "5" and a Chinese display description; both are set once in the constructor and only read
 * through the getters.
 */
package com.selbelor.modules.inquiry.enumerate;

/**
 * @desc 询价单行核价状态枚举
 */
public enum EnquiryItemEvaluationStatusEnum {

    /**
     * Codes rise by one in declaration order, so for every constant here ordinal() equals the
     * numeric value of its code.
     */
    NO_EVALUATION("0", "不需要核价"),
    WAIT_SUBMIT("1", "待提交"),
    CREATED("2", "创建中"),
    WAIT_EVAUATION("3", "待核价"),
    EVALUATION_SUCCESS("4", "核价通过"),
    EVALUATION_REFUSE("5", "核价拒绝");

    /** 行状态[value] */
    private final String value;

    /** 行状态描述[desc] */
    private final String desc;

    /**
     *
     * @param value 行状态[value]
     * @param desc 行状态描述[desc]
     */
    EnquiryItemEvaluationStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     *
     * @return 行状态[value]
     */
    public String getValue() {
        return this.value;
    }

    /**
     *
     * @return 行状态描述[desc]
     */
    public String getDesc() {
        return this.desc;
    }


}
