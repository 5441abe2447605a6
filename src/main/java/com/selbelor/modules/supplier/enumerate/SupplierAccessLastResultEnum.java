/*
 * Lists the final outcomes of a supplier access review by code "1" to "4": access through OA
 * approval, no access, rejection, or access granted directly in SRM.
 */
package com.selbelor.modules.supplier.enumerate;

public enum  SupplierAccessLastResultEnum {
    ACCESS_OA("1", "准入（推OA审批）"),
    NON_ACCESS("2", "不准入"),
    REJECT("3", "驳回"),
    ACCESS_SRM("4", "准入（SRM直接准入）");

    private String value;
    private String desc;
    SupplierAccessLastResultEnum(String value, String desc) {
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
