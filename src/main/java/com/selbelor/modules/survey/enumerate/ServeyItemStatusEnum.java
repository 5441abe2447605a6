package com.selbelor.modules.survey.enumerate;

/**
 * 问卷作答状态（字典 srmAnswerStatus）
 */
public enum ServeyItemStatusEnum {

    /** 作答中 */
    ANSWER("0", "作答中"),

    /** 已提交 */
    SUBMIT("1", "已提交"),

    /** 已终止 */
    ABORT("2", "已终止");

    /**
     * Values are the srmAnswerStatus codes and must match that dictionary's item values.
     */
    private final String value;

    private final String desc;

    ServeyItemStatusEnum(String value, String desc) {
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
