package com.selbelor.modules.topman.enumerate;

/**
 * 微博达人性别
 */
public enum BlogTopmanGenderEnum {
    MALE("m", "男"),
    FEMALE("f", "女");

    private final String code;
    private final String desc;

    BlogTopmanGenderEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * An unknown code is returned unchanged; a null code returns null without throwing.
     */
    public static String getDesc(String code) {
        for (BlogTopmanGenderEnum value : values()) {
            if (value.code.equals(code)) {
                return value.desc;
            }
        }
        return code;
    }
}
