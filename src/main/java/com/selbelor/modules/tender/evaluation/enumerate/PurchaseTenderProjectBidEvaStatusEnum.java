package com.selbelor.modules.tender.evaluation.enumerate;

/**
 * Status of a bid evaluation: 0 evaluating, 1 ended, 2 stopped.
 */
public enum PurchaseTenderProjectBidEvaStatusEnum {
    /**
     * Codes are stored as the strings "0" to "2"; desc is the Chinese display label, not a key.
     */
    UNDER_BID_EVA("0", "评标中"),
    BID_EVA_END("1", "评标结束"),
    BID_EVA_TERMINATION("2", "评标终止");

    private final String value;
    private final String desc;

    PurchaseTenderProjectBidEvaStatusEnum(String value, String desc) {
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
