/*
 * Lists the twelve lifecycle states of a reconciliation bill, keyed by string codes "0" to "11".
 * They run from new, through publishing, confirmation or refusal by either side and invoicing, to
 * invoice confirmation or return, and finally voided.
 */
package com.selbelor.modules.extend.api.enumerate;

public enum ReconciliationBillStatusEnum {

    /***
     * 新建
     */
    NEW("0", "新建"),

    /***
     * 发布中
     */
    PUBLISH("1", "发布中"),


    /***
     * 待采购确认
     */
    PURCHASDE_UNCONFIRMED("2", "待采购确认"),

    /***
     * 待供应商确认
     */
    SALE_UNCONFIRMED("3", "待供应商确认"),

    /***
     * 采购拒绝
     */
    PURCHASDE_REFUSED("4", "采购拒绝"),

    /***
     * 供应商拒绝
     */
    SALE_REFUSED("5", "供应商拒绝"),

    /***
     * 待开票
     */
    UNINVOICE("6", "待开票"),

    /***
     * 无需开票
     */
    NOINVOICE("7", "无需开票"),

    /***
     * 发票待确认
     */
    INVOICE_UNCONFIRMED("8", "发票待确认"),

    /***
     * 发票已退回
     */
    INVOICE_RENTURNED("9", "发票已退回"),

    /***
     * 发票已确认
     */
    INVOICE_CONFIRMED("10", "发票已确认"),

    /***
     * 已作废
     */
    RENTURNED("11", "已作废");

    /**
     * Codes are strings, so callers must compare them with equals. Sorted as text, "10" and "11"
     * come before "2".
     */
    private String value;
    private String desc;

    ReconciliationBillStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

}
