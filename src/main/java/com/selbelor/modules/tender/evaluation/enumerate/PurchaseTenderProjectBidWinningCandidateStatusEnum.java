package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Status of a winning candidate: 0 new, 1 selected, 2 confirmed.
 */
public enum PurchaseTenderProjectBidWinningCandidateStatusEnum {
    /**
     * The codes run new, selected, confirmed as "0" to "2"; compare them as strings, never as
     * numbers.
     */
    NEW("0", "新建"),
    SELECTED("1", "选中"),
    CONFIRMED("2", "确认");

    private final String value;
    private final String desc;

    PurchaseTenderProjectBidWinningCandidateStatusEnum(String value, String desc) {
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
