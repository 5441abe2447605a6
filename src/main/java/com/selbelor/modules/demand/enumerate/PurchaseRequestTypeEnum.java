/*
 * Fixed set of purchase-request project types, each with a two-digit value code from "01" to "07"
 * and a Chinese label. No lookup by code is provided here.
 */
package com.selbelor.modules.demand.enumerate;

/**
 * <p>
 * 采购申请立项类型
 * </p>
 *
 */
public enum PurchaseRequestTypeEnum {
    /**
     * 直接采购
     */
    DIRECT("01", "直接采购"),
    /**
     * 合同采购（已签订合同）
     */
    PROTOCOL("02", "合同采购（已签订合同）"),
    /**
     * 线下询比价
     */
    OFFLINE_ENQUIRY("03", "线下询比价"),
    /**
     * 线上询比价
     */
    ONLINE_ENQUIRY("04", "线上询比价"),
    /**
     * 紧急采购
     */
    EMERGENCY("05", "紧急采购"),
    /**
     * 网上采购
     */
    OTHER("06", "网上采购"),
    /**
     * 招标立项申请
     */
    BID("07", "招标立项申请");

    /**
     * The value is a zero-padded string, so it must be compared as text: "1" does not match
     * DIRECT's "01".
     */
    private final String value;

    private final String desc;

    private PurchaseRequestTypeEnum(String value, String desc) {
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
