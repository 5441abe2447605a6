/*
 * Maps whether a tender process template is in force to string codes and Chinese labels.
 */
package com.selbelor.modules.tender.process.enumerate;

/**
 * State of a tender process template (0-not in force, 1-in force).
 */
public enum TenderProcessModelHeadStateEnum {
    STATE_OFF("0", "未生效"),
    STATE_ON("1", "已生效");

    /**
     * The code is a string, so match a stored state using equals on getValue().
     */
    private final String value;
    private final String desc;

    TenderProcessModelHeadStateEnum(String value, String desc) {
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
