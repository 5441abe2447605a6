/*
 * Maps stored status codes "0" to "3" to their display descriptions; getByValue scans every
 * constant in declaration order and returns the description for the first matching code.
 */
package com.selbelor.modules.amateur.api.enumerate;

public enum AmateurStatusEnum {
    NEW("0", "新建"),
    UN_BOUND("1", "未绑定"),
    EFFECT("2", "生效"),
    FREEZEN("3", "冻结");
    private String value;
    private String desc;
    AmateurStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }
    public static String getByValue(String value) {
        for (AmateurStatusEnum enums : values()) {
            // Calling equals on the argument means a null code throws NullPointerException, while
            // an unknown code such as "9" falls through to null.
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
