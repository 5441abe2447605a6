package com.selbelor.modules.ebidding.enumerate;

/**
 * Who an e-bidding is open to.
 */
public enum EbiddingScopeEnum {
    /**
     * Invited suppliers only ("0") or open to all ("1"); these codes are stored values.
     */
    INVITE("0", "邀请"),
    PUBLIC("1", "公开");

    private final String value;

    private final String desc;

    EbiddingScopeEnum(String value, String desc) {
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
