package com.selbelor.modules.system.enums;

/**
 * 启用状态（字典 enableStatus）
 */
public enum EnableStatusEnum {

    /**
     * Codes are the strings "0" and "1", not booleans; compare with equals.
     */
    INACTIVE("0", "未启用"),
    ACTIVE("1", "启用");

    private final String code;
    private final String desc;

    EnableStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
