package com.selbelor.modules.org.enumerate;

/**
 * 组织状态 (dictionary srmOrgStatus): 1 正常, 2 冻结.
 */
public enum PurchaseOrganizationStatus {
    /**
     * Values are the strings "1" and "2". Compare stored data with getValue(), not the ordinal or
     * the name.
     */
    NORMAL("1", "正常"),
    FROZEN("2", "冻结");

    private final String value;
    private final String desc;

    PurchaseOrganizationStatus(String value, String desc) {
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
