/*
 * Records where an invoice came from, either entered by hand or issued through invoicing, each as
 * a string code with a label.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * @desc 发票来源
 */
public enum InvoiceSourceEnum {

    MANUAL_CREATION("1", "手工维护"),
    NUONUO_INVOICED("2", "诺诺开票");

    private String value;
    private String desc;

    InvoiceSourceEnum(String value, String desc) {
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
