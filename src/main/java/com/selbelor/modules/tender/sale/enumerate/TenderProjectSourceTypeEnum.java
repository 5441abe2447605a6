package com.selbelor.modules.tender.sale.enumerate;

/**
 * Where a tender supplier record came from: 0 online, 1 offline.
 */
public enum TenderProjectSourceTypeEnum {
    /**
     * Code 0 is shared with ON_LINE in TenderInvitationSupplierReceiptSourceTypeEnum.
     */
    ON_LINE("0", "线上"),
    OFF_LINE("1", "线下");

    private final String value;
    private final String desc;

    TenderProjectSourceTypeEnum(String value, String desc) {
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
