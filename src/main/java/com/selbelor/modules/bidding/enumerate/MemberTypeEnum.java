package com.selbelor.modules.bidding.enumerate;

/**
 * Kind of bidding member: project member or bid evaluation member.
 */
public enum MemberTypeEnum {
    PROJECT("0", "项目成员"),
    EVA_BID("1", "评标成员");

    private final String value;

    private final String desc;

    MemberTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns an empty string, not null, for an unknown code.
     */
    public static String getMemberTypeDesc(String value) {
        for (MemberTypeEnum e : values()) {
            // e.value is never null, so a null argument falls through to the empty string.
            if (e.value.equals(value)) {
                return e.desc;
            }
        }
        return "";
    }
}
