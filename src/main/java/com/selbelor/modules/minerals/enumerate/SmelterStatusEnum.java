package com.selbelor.modules.minerals.enumerate;

/**
 * 冶炼厂状态
 */
public enum SmelterStatusEnum {
    /**
     * The stored value is "1" for valid and "0" for invalid; compare using getValue, not the
     * constant name.
     */
    VALID("1", "有效"),
    INVALID("0", "无效");

    private final String value;
    private final String desc;

    SmelterStatusEnum(String value, String desc) {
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
