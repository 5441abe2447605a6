package com.selbelor.modules.tender.project.enumerate;

/**
 * Tender procedure of a subpackage: 0 one step, 1 two steps (technical bid, then price).
 */
public enum SubpackageInfoProcessTypeEnum {
    /**
     * ONE_STEP is "0" and TWO_STEP is "1", so the code is not the number of steps.
     */
    ONE_STEP("0", "一步法"),
    TWO_STEP("1", "两步法");

    private final String value;
    private final String desc;

    SubpackageInfoProcessTypeEnum(String value, String desc) {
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
