package com.selbelor.modules.tender.sale.enumerate;

/**
 * Whether a tender supplier was invited to quote: 0 not invited, 1 invited.
 */
public enum TenderProjectSupplieInviteQuotedPriceStatusEnum {
    /**
     * Stored as a code string, not a boolean: 0 is not invited and 1 is invited.
     */
    UNINVITED("0", "未邀请"),
    INVITED("1", "已邀请");

    private final String value;
    private final String desc;

    TenderProjectSupplieInviteQuotedPriceStatusEnum(String value, String desc) {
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
