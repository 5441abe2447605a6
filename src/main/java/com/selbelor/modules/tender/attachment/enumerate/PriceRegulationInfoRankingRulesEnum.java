package com.selbelor.modules.tender.attachment.enumerate;

/**
 * Code "0" ranks lowest quotes first and "1" ranks highest quotes first.
 */
public enum PriceRegulationInfoRankingRulesEnum {
    QUOTES_SORT_FROM_LOW_TO_HIGH("0", "从低到高，报价越低排名越高"),
    QUOTES_SORT_FROM_HIGH_TO_LOW("1", "从高到低，报价越高排名越高");

    private String value;
    private String desc;

    private PriceRegulationInfoRankingRulesEnum(String value, String desc) {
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
