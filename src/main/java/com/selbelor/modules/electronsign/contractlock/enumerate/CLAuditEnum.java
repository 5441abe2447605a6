package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁印章审核状态
 */
public enum CLAuditEnum {

    /**
     * Values are the strings "0", "1" and "2". Compare them with getValue().equals, not as
     * numbers.
     */
    AUDIT_ING("0", "审核中"),

    AUDIT_SUCCESS("1", "审核通过"),

    AUDIT_FAIL("2", "审核不通过");

    private final String value;
    private final String desc;

    CLAuditEnum(String value, String desc) {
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
