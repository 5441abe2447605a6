/*
 * Defines the shortlisting rules, each with a numeric code, a bean name string and a description
 * of which bidders are shortlisted. A caller can test a code with contains, resolve it to a
 * constant, and then read the bean name through getBeanName.
 */
package com.selbelor.modules.tender.attachment.enumerate;

/**
 * 入围规则枚举
 *
 */
public enum ShortlistedRulesEnum {
    ALL_SHORTLISTED_RULES("0","allShortlistedRulesStrategy","符合要求的招标单位全部入围"),
    SCORE_RANKING_SHORTLISTED_RULES("1","scoreRankingShortlistedRulesStrategy","得分排名X名的投标单位入围"),
    AGGREGATE_SCORERANKING_SHORTLISTED_RULES("2","aggregateScoreRankingShortlistedRulesStrategy","汇总得分y分及以上的投标单位入围"),
    /**
     * Rule "3" requires both a top-x ranking and an aggregate score of at least y, while rule "4"
     * accepts either one.
     */
    SCOREANDAGGREGATE_RANKING_SHORTLISTED_RULES("3","scoreAndAggregateRankingShortlistedRulesStrategy","得分排名前x名的投标单位且汇总得分y分及以上的投标单位入围"),
    SCOREORAGGREGATE_RANKING_SHORTLISTED_RULES("4","scoreOrAggregateRankingShortlistedRulesStrategy","得分排名前x名的投标单位或者汇总得分y分及以上的投标单位入围");

    private String value;
    private String beanName;
    private String desc;

    private ShortlistedRulesEnum(String value,String beanName, String desc) {
        this.value = value;
        this.beanName = beanName;
        this.desc = desc;
    }

    public String getBeanName() {
        return beanName;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Does the same scan as getPurchaseTenderShortlistedRulesEnum but reports only whether a match
     * exists; a null value gives false.
     */
    public static Boolean contains(String value) {
        for (ShortlistedRulesEnum vaule : ShortlistedRulesEnum.values()) {
            if (vaule.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the constant whose code equals value; for example, "2" gives
     * AGGREGATE_SCORERANKING_SHORTLISTED_RULES, and unknown or null codes give null.
     */
    public static ShortlistedRulesEnum getPurchaseTenderShortlistedRulesEnum(String value) {
        for (ShortlistedRulesEnum statusEnum : ShortlistedRulesEnum.values()) {
            if (statusEnum.getValue().equals(value)) {
                return statusEnum;
            }
        }
        return null;
    }
}
