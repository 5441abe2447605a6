package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 联系方式类型
 */
public enum CLContactTypeEnum {

    /**
     * The value equals the constant name and matches the MOBILE | EMAIL contactType strings in
     * request bodies.
     */
    MOBILE("MOBILE", "手机号"),

    EMAIL("EMAIL", "邮箱");

    private final String value;
    private final String desc;

    CLContactTypeEnum(String value, String desc) {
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
