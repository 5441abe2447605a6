package com.selbelor.modules.tender.sale.enumerate;

/**
 * Status of a margin refund: 0 refunding, 1 refunded.
 */
public enum TenderProjectMarginRefundStatusEnum {
    /**
     * Two states only: a refund goes from 0 to 1.
     */
    REFUNDING("0", "退款中"),
    REFUNDED("1", "已退款");

    private final String value;
    private final String desc;

    TenderProjectMarginRefundStatusEnum(String value, String desc) {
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
