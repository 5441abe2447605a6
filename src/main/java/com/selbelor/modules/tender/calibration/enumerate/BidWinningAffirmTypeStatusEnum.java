package com.selbelor.modules.tender.calibration.enumerate;

/**
 * Type of a bid winning confirmation: 0 confirmation, 1 confirmation again.
 */
public enum BidWinningAffirmTypeStatusEnum {
    /**
     * The codes are the stored values; compare stored data with getValue().
     */
    CONFIRM("0", "确认"),
    RE_CONFIRM("1", "重新确认");

    private final String value;
    private final String desc;

    BidWinningAffirmTypeStatusEnum(String value, String desc) {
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
