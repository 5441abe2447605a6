/*
 * Maps the payment method of a bid winning service fee item to string codes and Chinese labels.
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * How a bid winning service fee is paid (0-in cash, 1-deducted from the margin).
 */
public enum BidWinningServiceFeeItemPaymentTypeEnum {
    CASH("0", "现金缴纳"),
    MARGIN("1", "保证金抵扣");

    /**
     * The code is a string; a check for MARGIN compares getValue() with equals against "1".
     */
    private final String value;
    private final String desc;

    BidWinningServiceFeeItemPaymentTypeEnum(String value, String desc) {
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
