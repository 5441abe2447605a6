package com.selbelor.modules.resignationApply.enumerate;

/**
 * 离职申请状态
 */
public enum ResigantionStatusEnum {

    /** 在职 */
    ON_WORKING("0", "在职"),
    /** 待离职 */
    ON_WAIT("1", "待离职"),
    /** 已离职 */
    ON_SUCCESS("2", "已离职");

    /**
     * Stored codes are 0, 1 and 2 in the order on-job, leaving, left.
     */
    private final String value;
    private final String desc;

    ResigantionStatusEnum(String value, String desc) {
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
