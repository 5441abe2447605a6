/*
 * Maps each notice visibility scope to a fixed string code, "1" to "4", and a Chinese label, read
 * back through getValue and getDesc.
 */
package com.selbelor.modules.notice.api.enumerate;

public enum NoticeScopeEnum {
    IN_OPEN("1","内部公开"),
    IN_STATION_OPEN("2","站内公开"),
    OPEN("3","完全公开"),
    ASSIGN_SUPPLIER("4","指定供应商");

    private final String value;
    private final String desc;

    private NoticeScopeEnum(String value, String desc) {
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
