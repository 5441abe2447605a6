/*
 * Delay rules for a bidding event, each mapping a stored code ("0" to "2") to a description of
 * whether and how often delays are allowed.
 */
package com.selbelor.modules.ebidding.enumerate;

/**
 * 竞价延期规则
 */
public enum EbiddingDelayRuleEnum {

    NOT_ALLOW_DELAY("0", "不允许延期"),
    UNLIMITED_DELAY_COUNT("1", "不限制延期次数"),
    LIMIT_DELAY_COUNT("2", "有限制次数延期");


    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;



    EbiddingDelayRuleEnum(String value, String desc) {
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
