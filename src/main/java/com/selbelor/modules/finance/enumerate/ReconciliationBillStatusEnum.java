/*
 * Maps each reconciliation bill status to the string code stored on a bill and a Chinese display
 * label; the codes run from "0" to "11" in declaration order.
 */
package com.selbelor.modules.finance.enumerate;

/**
 * 对账单状态枚举值
 */
public enum ReconciliationBillStatusEnum {

    NEW("0","新建"),
    PUBLISH("1","发布中"),
    PURCHASDE_UNCONFIRMED("2","待采购确认"),
    SALE_UNCONFIRMED("3","待供应商确认"),
    PURCHASDE_REFUSED("4","采购拒绝"),
    SALE_REFUSED("5","供应商拒绝"),
    UNINVOICE("6","待开票"),
    NOINVOICE("7","无需开票"),
    INVOICE_UNCONFIRMED("8","发票待确认"),
    INVOICE_RENTURNED("9","发票已退回"),
    INVOICE_CONFIRMED("10","发票已确认"),
    RENTURNED("11","已作废");

    private String value;
    private String desc;

    ReconciliationBillStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the string code, e.g. "10" for INVOICE_CONFIRMED; compare stored status strings
     * against this rather than name().
     */
    public String getValue() {
        return value;
    }
    public String getDesc(){
        return desc;
    }
}
