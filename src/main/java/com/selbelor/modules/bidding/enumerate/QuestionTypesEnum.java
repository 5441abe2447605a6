package com.selbelor.modules.bidding.enumerate;

/**
 * Kinds of question of a bidding clarification or survey.
 */
public enum QuestionTypesEnum {
    /**
     * Codes are the stored strings "0" to "2" and match the ordinals.
     */
    CHOOSE_ONE("0", "单选"),
    CHOOSE_MORE("1", "多选"),
    SHORT_ANSWER("2", "简答");

    private final String value;

    private final String desc;

    QuestionTypesEnum(String value, String desc) {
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
