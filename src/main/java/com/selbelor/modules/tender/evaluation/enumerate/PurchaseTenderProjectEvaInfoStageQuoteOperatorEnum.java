package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Who starts the rounds of quotes of an evaluation: 0 both, 1 the purchaser, 2 the head of the evaluation group.
 */
public enum PurchaseTenderProjectEvaInfoStageQuoteOperatorEnum {
    /**
     * ALL lets both the purchaser and the evaluation group's head start a round; it is code "0",
     * not a third party.
     */
    ALL("0", "全部"),
    PURCHASE("1", "采购方"),
    EVA_BID_LEADER("2", "评标组长");

    private final String value;
    private final String desc;

    PurchaseTenderProjectEvaInfoStageQuoteOperatorEnum(String value, String desc) {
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
