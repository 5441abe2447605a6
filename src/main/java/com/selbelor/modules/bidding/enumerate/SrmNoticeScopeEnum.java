package com.selbelor.modules.bidding.enumerate;

/**
 * Who a bidding notice is shown to (the codes of the notice scopes).
 */
public enum SrmNoticeScopeEnum {
    /**
     * Codes start at "1", not "0", so they do not match the ordinals.
     */
    IN_OPEN("1", "内部公开"),
    IN_STATION_OPEN("2", "站内公开"),
    OPEN("3", "完全公开"),
    SPECIFIED("4", "指定供应商");

    private final String value;

    private final String desc;

    SrmNoticeScopeEnum(String value, String desc) {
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
