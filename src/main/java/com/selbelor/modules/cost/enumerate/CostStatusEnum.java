package com.selbelor.modules.cost.enumerate;

/**
 * Status of a cost sheet.
 */
public enum CostStatusEnum {
    /**
     * "0" is a sheet in force and "1" a voided one; these two codes are the only states.
     */
    NORMAL("0", "正常"),
    INVALID("1", "作废");

    private final String value;

    private final String desc;

    CostStatusEnum(String value, String desc) {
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
