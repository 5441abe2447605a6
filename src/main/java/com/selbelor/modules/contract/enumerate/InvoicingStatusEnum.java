/*
 * Lists the invoicing states of a contract as codes "1" to "4": invoiced, not invoiced, no invoice
 * needed, and partly invoiced.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * @Description: 开票状态
 */
public enum InvoicingStatusEnum {

    INVOICED("1", "已开"),

    UN_INVOICING("2", "未开"),

    WITHOUT_INVOICING("3", "无需开票"),

    PART_INVOICING("4", "部分开票");

    private String value;
    private String desc;

    InvoicingStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }
}
