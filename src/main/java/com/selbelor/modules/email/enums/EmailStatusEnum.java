package com.selbelor.modules.email.enums;

/**
 * 邮箱配置状态（字典 emailConfigStatus）：启用的自定义邮箱才会用来发信
 */
public enum EmailStatusEnum {

    /**
     * 停用
     */
    DISABLED("0"),

    /**
     * 启用
     */
    ENABLED("1");

    /**
     * The values are the strings 0 and 1, not numbers, so compare them as text.
     */
    private final String value;

    EmailStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
