package com.selbelor.modules.supplier.enumerate;

/**
 * Status of a supplier access management document (准入状态：0-新建，1-已发布).
 */
public enum SupplierAccessMgmtStatusEnum {

    /**
     * Same codes as SupplierAccessStatusEnum; if one gains a status, keep both in step.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布");

    private final String value;

    private final String desc;

    SupplierAccessMgmtStatusEnum(String value, String desc) {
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
