package com.selbelor.modules.customers.enumerate;

/**
 * 客户来源类型（字典 customerSource）
 */
public enum CustomerSourceEnum {

    /**
     * 新建
     */
    NEW("0", "新建");

    /**
     * NEW ("0") is the only source; values must match the customerSource dictionary.
     */
    private final String value;
    private final String desc;

    CustomerSourceEnum(String value, String desc) {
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
