package com.selbelor.modules.bidding.enumerate;

/**
 * Status of a bidding evaluation template: saved templates wait (not in effect) until published.
 */
public enum BiddingEvaluationTemplateStatusEnum {
    /**
     * INVALID means not yet in effect ("0"); a template no longer in effect is LOSE_EFFICACY
     * ("2").
     */
    INVALID("0", "未生效"),
    TAKE_EFFECT("1", "已生效"),
    LOSE_EFFICACY("2", "已失效");

    private final String value;

    private final String desc;

    BiddingEvaluationTemplateStatusEnum(String value, String desc) {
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
