package com.selbelor.modules.tender.process.enumerate;

/**
 * Whether a tender process node is checked (taken into a process model) by default.
 */
public enum TenderProcessNodeCheckStateEnum {
    /**
     * UNCHECK is "0" and CHECK is "1". Compare them as strings with equals against getValue().
     */
    UNCHECK("0", "不勾选"),
    CHECK("1", "勾选");

    private final String value;
    private final String desc;

    TenderProcessNodeCheckStateEnum(String value, String desc) {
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
