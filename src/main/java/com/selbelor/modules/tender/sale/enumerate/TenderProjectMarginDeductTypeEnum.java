package com.selbelor.modules.tender.sale.enumerate;

/**
 * What a margin is deducted for: 0 the bid winning service fee.
 */
public enum TenderProjectMarginDeductTypeEnum {
    /**
     * The only deduction type, so every deduction record carries code 0.
     */
    BID_WINNING_SERVICE_FEE("0", "中标服务费");

    private final String value;
    private final String desc;

    TenderProjectMarginDeductTypeEnum(String value, String desc) {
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
