/*
 * Does the same code-to-description lookup for item statuses, using three codes; "1" means
 * effective here but unbound in AmateurStatusEnum, so the two enums' codes are not
 * interchangeable.
 */
package com.selbelor.modules.amateur.api.enumerate;

public enum AmateurStatusItemEnum {
    NEW("0", "新建"),
    EFFECT("1", "生效"),
    FREEZEN("2", "冻结");
    private String value;
    private String desc;
    AmateurStatusItemEnum(String value, String desc) {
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
        for (AmateurStatusItemEnum enums : values()) {
            // A null code throws NullPointerException here, and an unmatched code returns null.
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
