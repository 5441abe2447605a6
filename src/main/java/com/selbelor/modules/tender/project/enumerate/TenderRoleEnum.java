package com.selbelor.modules.tender.project.enumerate;

/**
 * Roles of a tender project: the purchase executor, the bidding user, the jury member and the bidding organisation (the supplier).
 */
public enum TenderRoleEnum {
    /**
     * Codes run "0" to "3" in declaration order, but the code comes from getValue(), not
     * ordinal(). Keep the two apart when adding roles.
     */
    PURCHASE_EXECUTOR("0", "采购执行人"),
    BIDING_USER("1", "招标人员"),
    JURY_MEMBER("2", "评标专家"),
    BIDING_ORG("3", "投标单位");

    private final String value;
    private final String desc;

    TenderRoleEnum(String value, String desc) {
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
