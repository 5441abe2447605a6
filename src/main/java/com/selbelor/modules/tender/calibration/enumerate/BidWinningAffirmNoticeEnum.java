package com.selbelor.modules.tender.calibration.enumerate;

/**
 * Status of a bid winning notice (and of the re-tender and termination heads): new, not issued, issued.
 */
public enum BidWinningAffirmNoticeEnum {
    /**
     * Uses the same codes as the notice enums, but here code 1 reads as not issued rather than in
     * approval.
     */
    NEW("0", "新建"),
    NOT_ISSUE("1", "未发布"),
    ISSUE("2", "已发布");

    private final String value;
    private final String desc;

    BidWinningAffirmNoticeEnum(String value, String desc) {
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
