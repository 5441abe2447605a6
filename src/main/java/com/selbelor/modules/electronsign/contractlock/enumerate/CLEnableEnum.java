package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁启用状态
 */
public enum CLEnableEnum {

    /**
     * The values are the strings "0" and "1", not integers, so compare them with equals.
     */
    DISABLE("0", "禁用"),

    ENABLE("1", "启用");

    private final String value;
    private final String desc;

    CLEnableEnum(String value, String desc) {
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
