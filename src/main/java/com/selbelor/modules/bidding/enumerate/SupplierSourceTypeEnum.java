package com.selbelor.modules.bidding.enumerate;

/**
 * How a supplier came into a bidding.
 */
public enum SupplierSourceTypeEnum {
    /**
     * The stored code: "0" for an invited supplier, "1" for one who registered publicly.
     */
    INVITE("0", "邀请"),
    PUBLIC("1", "公开报名");

    private final String value;

    private final String desc;

    SupplierSourceTypeEnum(String value, String desc) {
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
