package com.selbelor.modules.tender.project.enumerate;

/**
 * Check type of a tender subpackage: 0 pre-trial (suppliers checked before the tender), 1 post-trial.
 */
public enum SubpackageInfoCheckTypeEnum {
    PRE_TRIAL("0", "预审"),
    POST_TRIAL("1", "后审");

    private final String value;
    private final String desc;

    SubpackageInfoCheckTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Whether the subpackage is checked before the tender (pre-trial).
     */
    public static boolean hasPreTrial(String checkType) {
        // Null or any code other than "0" returns false, the same answer as for "1".
        return PRE_TRIAL.value.equals(checkType);
    }
}
