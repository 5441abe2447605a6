/*
 * Lists the material source statuses, each pairing a string code from "0" to "5" with a display
 * label, both read through getters.
 */
package com.selbelor.modules.material.api.enumerate;

/**
 * 物料货源状态枚举类.
 */
public enum MaterialSourceStatusEnum {

    /**
     * 新增.
     */
    NEW("0", "新增"),

    /**
     * 未生效.
     */
    NORMAL("1", "未生效"),

    /**
     * 冻结.
     */
    FROZEN("2", "冻结"),

    /**
     * 作废.
     */
    CANCEL("3", "作废"),

    /**
     * 失效.
     */
    INVALID("4", "失效"),

    /**
     * 生效.
     */
    EFFECTIVE("5", "生效");

    /**
     * Code as stored or sent, e.g. EFFECTIVE gives "5".
     */
    private final String value;
    private final String desc;

    MaterialSourceStatusEnum(String value, String desc) {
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
