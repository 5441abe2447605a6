package com.selbelor.modules.manLeaveApply.enumerate;

/**
 * 销假状态
 */
public enum BackHolidayStatusEnum {

    /** 未销假 */
    NO_BACK("0", "未销假"),
    /** 销假中 */
    BACKING("1", "销假中"),
    /** 已销假 */
    HAD_BACK("2", "已销假");

    /**
     * value is the stored code, "0" to "2"; desc is the display text.
     */
    private final String value;
    private final String desc;

    BackHolidayStatusEnum(String value, String desc) {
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
