/*
 * Lists the visibility scopes a notice can have, each pairing a short code string with a Chinese
 * label.
 */
package com.selbelor.modules.notice.api.enumerate;

/**
 * 公告范围
 *
 */
public enum NoticeScopeEnum {
    /**
     * 内部公开
     */
    IN_OPEN("1","内部公开"),
    /**
     * 站内公开
     */
    IN_STATION_OPEN("2","站内公开"),
    /**
     * 完全公开
     */
    OPEN("3","完全公开"),
    /**
     * 指定供应商
     */
    ASSIGN_SUPPLIER("4","指定供应商"),
    /**
     * 站内+站外
     */
    GLOBAL("5","站内+站外");

    /**
     * Scope code held as a string from "1" to "5" in declaration order; it is separate from the
     * ordinal, which starts at 0.
     */
    private final String value;
    private final String desc;

    NoticeScopeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }
}
