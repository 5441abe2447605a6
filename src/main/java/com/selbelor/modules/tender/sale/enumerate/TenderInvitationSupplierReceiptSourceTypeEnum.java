package com.selbelor.modules.tender.sale.enumerate;

/**
 * Where an invitation receipt came from: 0 online, 1 a later invitation.
 */
public enum TenderInvitationSupplierReceiptSourceTypeEnum {
    ON_LINE("0", "线上"),
    SUPPLEMENT("1", "补充邀请");

    /**
     * Code 0 matches ON_LINE in TenderProjectSourceTypeEnum; 1 marks an invitation added later.
     */
    private final String value;
    private final String desc;

    TenderInvitationSupplierReceiptSourceTypeEnum(String value, String desc) {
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
