/*
 * Lists a supplier's reply states to a tender invitation as string codes "0" to "3", each with a
 * Chinese label. The enum has no lookup from a code, so callers compare against getValue().
 */
package com.selbelor.modules.tender.sale.enumerate;

/**
 * 远程招标邀请书供应商回执状态枚举
 */
public enum TenderInvitationSupplierReceiptStatusEnum {

    NEW("0", "新建"),
    NOT_CONFIRM("1", "待确认"),
    CONFIRM("2", "确认参加"),
    REJECT("3", "不参加");
    private final String value;
    private final String desc;

    TenderInvitationSupplierReceiptStatusEnum(String value, String desc) {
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
