package com.selbelor.modules.delivery.enumerate;

/**
 * A rule status stored as a string from "0" to "3". Compare stored values through getValue().
 */
public enum ConvertRuleStatusEnum {
    NEW("0", "新建"),
    EFFECTIVE("1", "已生效"),
    FROZEN("2", "已冻结"),
    VERSION_CHANGED("3", "已变更");

    private final String value;
    private final String desc;

    ConvertRuleStatusEnum(String value, String desc) {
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
