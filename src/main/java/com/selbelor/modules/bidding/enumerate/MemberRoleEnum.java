package com.selbelor.modules.bidding.enumerate;

/**
 * Role of a bidding member.
 */
public enum MemberRoleEnum {
    /**
     * Only one role is defined; members with other role codes match no constant.
     */
    BID_PRINCIPAL("0", "招标负责人");

    private final String value;

    private final String desc;

    MemberRoleEnum(String value, String desc) {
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
