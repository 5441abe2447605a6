package com.selbelor.modules.tender.sale.enumerate;

/**
 * Response of a tender supplier: 0 waiting to respond, 1 responded.
 */
public enum TenderProjectSupplieResponseStatusEnum {
    /**
     * A supplier starts at code 0 and moves to 1 once it responds.
     */
    PENDING_BID("0", "待应标"),
    RESPONSE_BID("1", "已应标");

    private final String value;
    private final String desc;

    TenderProjectSupplieResponseStatusEnum(String value, String desc) {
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
