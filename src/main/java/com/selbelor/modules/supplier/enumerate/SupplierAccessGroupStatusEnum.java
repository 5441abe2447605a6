package com.selbelor.modules.supplier.enumerate;

/**
 * 供应商准入分组状态：1 正常, 2 冻结, 3 作废（分组树只列 1 和 2）
 */
public enum SupplierAccessGroupStatusEnum {
    /**
     * Codes start at 1 here, unlike most status enums in this package, which start at 0.
     */
    NORMAL("1", "正常"),
    FROZEN("2", "冻结"),
    CANCEL("3", "作废");

    private final String value;
    private final String desc;

    SupplierAccessGroupStatusEnum(String value, String desc) {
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
