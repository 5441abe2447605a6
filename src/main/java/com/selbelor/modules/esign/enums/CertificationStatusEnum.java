/*
 * Maps real-name certification states to string codes "0" to "3" with descriptions, and exposes
 * both through getters.
 */
package com.selbelor.modules.esign.enums;

/**
 * 实名认证状态枚举类
 */
public enum CertificationStatusEnum {
    /**
     * 未认证
     */
    NOT_CERTIFIED("0", "未认证"),
    /**
     * 已认证
     */
    CERTIFIED("1", "已认证"),
    /**
     * 已作废
     */
    CANCEL("2","已作废"),
    /**
     * 变更中
     */
    CHANGING("3","变更中");

    /**
     * The codes are strings that match each constant's ordinal, so comparisons must use equals on
     * getValue() rather than ordinal().
     */
    CertificationStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
