package com.selbelor.modules.tender.calibration.enumerate;

/**
 * Status of a not-winning notice: 0 new, 1 in approval (not issued), 2 issued.
 */
public enum BidWinningAffirmNoInformEnum {
    /**
     * Same codes as the winning notice status; compare stored data with getValue().
     */
    NEW("0", "新建"),
    NOT_ISSUE("1", "审批中"),
    ISSUE("2", "已发布");

    private final String value;
    private final String desc;

    BidWinningAffirmNoInformEnum(String value, String desc) {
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
