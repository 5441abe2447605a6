package com.selbelor.modules.topman.enumerate;

/**
 * 微博达人认证类型
 */
public enum BlogVerifiedTypeEnum {
    YELLOW_V("0", "黄V"),
    GOLD_V("1", "金V");

    private final String code;
    private final String desc;

    BlogVerifiedTypeEnum(String code, String desc) {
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
        for (BlogVerifiedTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value.desc;
            }
        }
        return code;
    }
}
