/*
 * Defines nine fixed status constants. Each constant pairs a numeric string code, running from "0"
 * to "8", with a Chinese display label. Callers read the code through getValue and the label
 * through getDesc.
 */
package com.selbelor.modules.finance.api.enumerate;

public enum ScarletLetterSaleNewEnum {
    /**
     * 新建
     */
    NEW("0", "新建"),
    /**
     * 待buyer确认
     */
    PUBLISH("1", "待buyer确认"),
    /**
     * buyer拒绝
     */
    PURCHASDE_UNCONFIRMED("2", "buyer拒绝"),
    /**
     * 待财务确认
     */
    SALE_UNCONFIRMED("3", "待财务确认"),
    /**
     * 发票待确认
     */
    PURCHASDE_REFUSED("4", "发票待确认"),
    /**
     * 财务拒绝
     */
    SALE_REFUSED("5", "财务拒绝"),
    /**
     * 发票完成
     */
    UNINVOICE("6", "发票完成"),
    /**
     * 已作废
     */
    NOINVOICE("7", "作废"),
    /**
     * 待开票
     */
    NOINVO("8", "待开票");

    ScarletLetterSaleNewEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Codes are distinct across all nine constants, so each code maps back to exactly one
     * constant.
     */
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

}
