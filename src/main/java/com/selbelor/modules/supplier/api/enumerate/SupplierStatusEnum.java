package com.selbelor.modules.supplier.api.enumerate;

/**
 * 供应商状态
 */
public enum SupplierStatusEnum {

    /**
     * Codes start at "1", so ordinal() is one less than the code. Compare with getValue().
     */
    NORMAL("1", "正常"),

    QUALIFIED_SUPPLIER("2", "合格供应商"),

    FROZEN("3", "冻结"),

    ELIMINATED("4", "淘汰");

    private final String value;
    private final String desc;

    SupplierStatusEnum(String value, String desc) {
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
