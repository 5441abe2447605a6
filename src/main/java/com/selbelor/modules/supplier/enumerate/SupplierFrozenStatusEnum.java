package com.selbelor.modules.supplier.enumerate;

/**
 * 供应商冻结状态
 */
public enum SupplierFrozenStatusEnum {

    /** 正常 */
    NORMAL("0", "正常"),
    /** 冻结 */
    FROZEN("1", "冻结");

    /**
     * Here 0 is normal and 1 is frozen, unlike the access group status, where frozen is 2.
     */
    private final String value;
    private final String desc;

    SupplierFrozenStatusEnum(String value, String desc) {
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
