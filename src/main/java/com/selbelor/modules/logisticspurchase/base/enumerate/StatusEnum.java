package com.selbelor.modules.logisticspurchase.base.enumerate;

/**
 * Status of a logistics purchase base record (addresses, line files, subjects): 0 new, 1 effective, 2 frozen.
 */
public enum StatusEnum {
    NEW("0", "新建"),
    EFFECTIVE("1", "有效"),
    FROZEN("2", "冻结");

    /**
     * Records are compared by this string code; desc is only the Chinese label shown to users.
     */
    private final String value;

    private final String desc;

    StatusEnum(String value, String desc) {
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
