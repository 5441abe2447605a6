/*
 * Classifies supplier change requests by code "1" to "4": supplier category change,
 * notification-only change, change needing confirmation and evaluation, and change raised by the
 * supplier itself. Both fields are final.
 */
package com.selbelor.modules.supplier.enumerate;

public enum SupplierChangeCategoryEnum {

    SUPPLIER_CATEGORY_CHANGE("1", "供应商类别变更"),
    NOTIFICATION_TYPE_CHANGE("2", "知会类变更"),
    CONFIRM_EVALUATION_CHANGE("3", "确认评估类变更"),
    SUPPLIER_CHANGE_VOLUNTARILY("4", "供应方主动变更");

    private final String value;
    private final String desc;

    SupplierChangeCategoryEnum(String value, String desc) {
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
