package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Status of a round of quotes: 0 quoting, 1 quoting ended.
 */
public enum TenderEvaQuotedPriceHeadStatusEnum {
    /**
     * The quote-round job finishes a round only while its status equals EVA_QUOTED_PRICE's value
     * "0".
     */
    EVA_QUOTED_PRICE("0", "报价中"),
    EVA_QUOTED_PRICE_FINISH("1", "报价结束");

    private final String value;
    private final String desc;

    TenderEvaQuotedPriceHeadStatusEnum(String value, String desc) {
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
