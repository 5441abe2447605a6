/*
 * Three blacklist business types, codes 0 to 2 with Chinese labels; without a lookup method,
 * callers match codes through getValue.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description: 黑名单业务类型枚举
 */
public enum SupplierBlacklistBusinessTypeEnum {
    /**
     * 采购
     */
    PURCHASE("0", "采购"),
    /**
     * 外包
     *
     */
    EPIBOLY("1", "外包"),
    /**
     * 工程
     *
     */
    PROJECT("2", "工程");

    private final String value;
    private final String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    SupplierBlacklistBusinessTypeEnum(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }
}
