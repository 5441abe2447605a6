package com.selbelor.modules.tender.calibration.enumerate;

/**
 * Status of a bid winning candidate publicity: 0 new, 1 in approval, 2 finished.
 */
public enum BidWinningCandidatePublicityStatusEnum {
    /**
     * The codes are the stored values; compare stored data with getValue().
     */
    NEW("0", "新建"),
    AUDIT("1", "审批中"),
    FINISH("2", "已完成");

    private final String value;
    private final String desc;

    BidWinningCandidatePublicityStatusEnum(String value, String desc) {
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
