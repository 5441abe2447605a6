package com.selbelor.modules.tender.notice.enumerate;

/**
 * How a tender notice sells the bid documents: 0 both, 1 online, 2 offline.
 */
public enum PurchaseTenderNoticeBiddingTypeEnum {
    /**
     * ALL is the code "0" for both ways, not a third channel. The codes match
     * SubpackageBidOpenTypeEnum and SubpackageEvaBidTypeEnum.
     */
    ALL("0", "同时支持"),
    ON_LINE("1", "线上"),
    OFF_LINE("2", "线下");

    private final String value;
    private final String desc;

    PurchaseTenderNoticeBiddingTypeEnum(String value, String desc) {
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
