package com.selbelor.modules.electronsign.fadada.enums;

/**
 * 法大大 是否
 */
public enum FadadaJudgeEnum {

    /**
     * value is the lowercase text true or false, not a Boolean.
     */
    TRUE("true", "是"),

    FALSE("false", "否");

    private final String value;
    private final String desc;

    FadadaJudgeEnum(String value, String desc) {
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
