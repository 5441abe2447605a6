package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Status of a supplier in a round of quotes: 0 not quoted, 1 quoted.
 */
public enum TenderEvaQuotedPriceItemStatusEnum {
    /**
     * Tracks one supplier inside a round, separate from the round's own status in
     * TenderEvaQuotedPriceHeadStatusEnum.
     */
    NOT_EVA_QUOTED_PRICE("0", "未报价"),
    EVA_QUOTED_PRICE("1", "已报价");

    private final String value;
    private final String desc;

    TenderEvaQuotedPriceItemStatusEnum(String value, String desc) {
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
