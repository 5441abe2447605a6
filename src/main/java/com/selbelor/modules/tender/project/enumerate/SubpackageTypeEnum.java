package com.selbelor.modules.tender.project.enumerate;

/**
 * Tender type of a subpackage: 0 invited tender, 1 public tender.
 */
public enum SubpackageTypeEnum {
    /**
     * INVITE_TENDER is "0" and PUBLIC_TENDER is "1". Compare them as strings with equals.
     */
    INVITE_TENDER("0", "邀请招标"),
    PUBLIC_TENDER("1", "公开招标");

    private final String value;
    private final String desc;

    SubpackageTypeEnum(String value, String desc) {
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
