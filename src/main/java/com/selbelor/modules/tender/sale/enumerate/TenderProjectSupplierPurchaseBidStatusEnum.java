package com.selbelor.modules.tender.sale.enumerate;

/**
 * Bid document purchase of a tender supplier: 0 new, 1 waiting for confirmation, 2 confirmed.
 */
public enum TenderProjectSupplierPurchaseBidStatusEnum {
    /**
     * Same codes and labels as TenderProjectPurchaseBidStatusEnum, under different constant names.
     */
    NOT_PURCHASE_BID("0", "新建"),
    PURCHASE_BID("1", "待确认"),
    PURCHASE_BID_SECCESS("2", "已确认");

    private final String value;
    private final String desc;

    TenderProjectSupplierPurchaseBidStatusEnum(String value, String desc) {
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
