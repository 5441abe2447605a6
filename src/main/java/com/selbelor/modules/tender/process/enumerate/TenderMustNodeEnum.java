/*
 * Maps the key-node flag of a tender process node to string codes and Chinese yes/no labels.
 */
package com.selbelor.modules.tender.process.enumerate;

/**
 * Whether a tender process node is a key node (0-no, 1-yes).
 */
public enum TenderMustNodeEnum {
    NO("0", "否"),
    YES("1", "是");

    /**
     * The values are the strings "0" and "1", not booleans.
     */
    private final String value;
    private final String desc;

    TenderMustNodeEnum(String value, String desc) {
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
