package com.selbelor.modules.quality.enumerate;

/**
 * 整改单来源
 */
public enum SupplierRectificationSourceTypeEnum {
    /**
     * Manual creation is 0 here, whereas in CheckSourceTypeEnum manual is 1.
     */
    MANUAL("0", "手工创建"),
    PURSITEINSPECTION("1", "现场考察");

    private final String value;
    private final String desc;

    SupplierRectificationSourceTypeEnum(String value, String desc) {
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
