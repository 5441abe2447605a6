package com.selbelor.modules.supplierCapacity.enumerate;

/**
 * Status of a supplier capacity sheet.
 */
public enum SupplierCapacityStatusEnum {
    /**
     * value is the stored code; compare with getValue(), not the constant name or ordinal.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    UPDATE("2", "已变更"),
    CANCEL("3", "已作废");

    private final String value;

    private final String desc;

    SupplierCapacityStatusEnum(String value, String desc) {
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
