package com.selbelor.modules.bidding.enumerate;

/**
 * Status of a supplier adjustment of a bidding.
 */
public enum BiddingAdjustSupplierStatus {
    /**
     * Codes are stored strings "0" to "2" and equal the ordinals, in declaration order.
     */
    NEW("0", "新建"),
    PROCESS("1", "调整中"),
    FINISH("2", "已完成");

    private final String value;

    private final String desc;

    BiddingAdjustSupplierStatus(String value, String desc) {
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
