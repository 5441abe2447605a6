package com.selbelor.modules.quality.enumerate;

/**
 * 整改行状态
 */
public enum SupplierRectificationItemStatusEnum {
    /**
     * The string code is what is stored and compared, not the constant's ordinal.
     */
    NEW("0", "新建"),
    CONFIRM("1", "已确认");

    private final String value;
    private final String desc;

    SupplierRectificationItemStatusEnum(String value, String desc) {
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
