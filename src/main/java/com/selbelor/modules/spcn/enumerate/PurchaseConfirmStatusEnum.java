package com.selbelor.modules.spcn.enumerate;

/**
 * 采购方确认状态
 */
public enum PurchaseConfirmStatusEnum {
    UNCONFIRMED("0", "未确认"),
    CONFIRMED("1", "已确认"),
    REFUSED("2", "已拒绝");

    /**
     * value is the stored code used for comparison; desc is display text only.
     */
    private final String value;
    private final String desc;

    PurchaseConfirmStatusEnum(String value, String desc) {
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
