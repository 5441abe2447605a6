package com.selbelor.modules.supplier.enumerate;

/**
 * Status of a supplier registered on the supplier's behalf (dictionary srmSupplierReplaceRegisterStatus):
 * new until its approval passes, then registered.
 */
public enum SupplierReplaceRegisterStatusEnum {

    /**
     * Two states only: the record stays 0 until registration passes, then becomes 1. There is no
     * rejected code.
     */
    NEW("0", "新建"),
    HAS_REGISTER("1", "已注册")
    ;

    private final String value;

    private final String desc;

    SupplierReplaceRegisterStatusEnum(String value, String desc) {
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
