package com.selbelor.modules.project.enumerate;

/**
 * 项目周报状态
 */
public enum WeekReportStatusEnum {

    /** 新建 */
    NEW("0", "新建"),
    /** 已发布 */
    PUBLISHED("1", "已发布"),
    /** 已驳回 */
    REJECTED("2", "已驳回");

    /**
     * value is the status code as a string ("0", "1", "2"); desc is the label.
     */
    private final String value;
    private final String desc;

    WeekReportStatusEnum(String value, String desc) {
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
