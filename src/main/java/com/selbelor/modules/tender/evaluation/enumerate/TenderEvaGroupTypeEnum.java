package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Type of an evaluation group: review, score, price score, review and score, price comparison.
 */
public enum TenderEvaGroupTypeEnum {
    /**
     * Codes "0" to "4" in declaration order; REVIEW_SCORE ("3") combines review and score and
     * differs from each alone.
     */
    REVIEW("0", "评审项"),
    SCORE("1", "评分项"),
    PRICE_REVIEW("2", "价格评分"),
    REVIEW_SCORE("3", "评审评分项"),
    PRICE_COMPARISON("4", "价格比较");

    private final String value;
    private final String desc;

    TenderEvaGroupTypeEnum(String value, String desc) {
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
