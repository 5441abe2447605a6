package com.selbelor.modules.org.enumerate;

/**
 * 组织状态（字典 srmOrgStatus）
 */
public enum PurchaseOrganizationStatus {

    /** 正常 */
    NORMAL("1", "正常"),

    /** 冻结 */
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
