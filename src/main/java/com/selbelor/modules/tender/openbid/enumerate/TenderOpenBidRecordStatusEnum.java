package com.selbelor.modules.tender.openbid.enumerate;

/**
 * Status of an offline bid opening record: new, then published.
 */
public enum TenderOpenBidRecordStatusEnum {
    /**
     * Only two states. There is no lookup by code, so callers compare getValue() with the stored
     * string.
     */
    NEW("0", "新建"),
    PUBLISH("1", "已发布");

    private final String value;
    private final String desc;

    TenderOpenBidRecordStatusEnum(String value, String desc) {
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
