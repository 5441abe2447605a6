package com.selbelor.modules.tender.calibration.enumerate;

/**
 * Status of a line of a bid winning confirmation: 0 new, 1 confirmed, 2 confirmed again.
 */
public enum BidWinningAffirmItemStatusEnum {
    /**
     * The codes are the stored values; compare stored data with getValue().
     */
    NEW("0", "新建"),
    CONFIRMED("1", "已确认"),
    RE_CONFIRMED("2", "重新确认");

    private final String value;
    private final String desc;

    BidWinningAffirmItemStatusEnum(String value, String desc) {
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
