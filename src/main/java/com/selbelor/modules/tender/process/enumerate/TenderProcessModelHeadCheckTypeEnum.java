/*
 * Defines the two pre-examination and post-examination options for a sourcing model head, each
 * with a code value, a dictionary value and a display label.
 */
package com.selbelor.modules.tender.process.enumerate;

/**
 * 寻源模型-前后审
 */
public enum TenderProcessModelHeadCheckTypeEnum {

    PRE_EXAMINE("0", "100", "预审"),
    /**
     * This constant's dictionary value is an empty string, not null.
     */
    AFTER_EXAMINE("1", "", "后审");

    /**
     * All three fields are final and set only in the constructor, so each constant's values never
     * change.
     */
    private final String value;
    private final String dictValue;
    private final String desc;

    TenderProcessModelHeadCheckTypeEnum(String value, String dictValue, String desc) {
        this.value = value;
        this.dictValue = dictValue;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getDictValue() {
        return dictValue;
    }
}
