/*
 * Lists three urgency levels whose stored value and label hold the same text, so getValue() and
 * getDesc() return equal strings.
 */
package com.selbelor.modules.enquiry.api.enumerate;

/**
 * 紧急程度枚举
 */
public enum SrmEmergencyDegreeEnum {
    NORMAL("一般","一般"),
    NOT_EMERGENT("不紧急", "不紧急"),
    EMERGENT("紧急","紧急");
    private String value;
    private String desc;

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    SrmEmergencyDegreeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
