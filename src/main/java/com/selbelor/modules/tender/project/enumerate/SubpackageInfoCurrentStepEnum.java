package com.selbelor.modules.tender.project.enumerate;

/**
 * Step of a two-step tender: 0 first step, 1 second step.
 */
public enum SubpackageInfoCurrentStepEnum {
    /**
     * Codes start at "0", so FIRST_STEP is "0" and SECOND_STEP is "1", not "1" and "2".
     */
    FIRST_STEP("0", "第一步"),
    SECOND_STEP("1", "第二步");

    private final String value;
    private final String desc;

    SubpackageInfoCurrentStepEnum(String value, String desc) {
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
