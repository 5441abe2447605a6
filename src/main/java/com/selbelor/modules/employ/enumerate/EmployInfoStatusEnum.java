package com.selbelor.modules.employ.enumerate;

/**
 * 员工状态
 */
public enum EmployInfoStatusEnum {

    /** 试用 */
    ON_TRIAL("0", "试用"),
    /** 在职 */
    ON_WORKER("1", "在职"),
    /** 离职 */
    ON_LEAVE("2", "离职");

    /**
     * Each status is identified by its value string, "0" to "2", not by its position in the enum.
     */
    private final String value;
    private final String desc;

    EmployInfoStatusEnum(String value, String desc) {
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
