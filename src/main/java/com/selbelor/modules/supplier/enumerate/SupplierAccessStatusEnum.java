package com.selbelor.modules.supplier.enumerate;

/**
 * Status of a supplier access document.
 */
public enum SupplierAccessStatusEnum {

    /**
     * Two states only: a document is new or published, and there is no voided code.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布");

    private final String value;

    private final String desc;

    SupplierAccessStatusEnum(String value, String desc) {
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
