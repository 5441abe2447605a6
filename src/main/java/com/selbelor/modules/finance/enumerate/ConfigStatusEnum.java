package com.selbelor.modules.finance.enumerate;

/**
 * 财务确认配置状态
 */
public enum ConfigStatusEnum {

    /** 正常 */
    NORMAL("0", "正常"),

    /** 已作废 */
    CANCELL("1", "已作废");

    private final String value;

    private final String desc;

    /**
     * There is no code lookup here; compare a stored code with getValue of each constant.
     */
    ConfigStatusEnum(String value, String desc) {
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
