package com.selbelor.modules.tender.notice.enumerate;

/**
 * Status of a tender notice: 0 new, 1 waiting to be published, 2 published, 3 changed.
 */
public enum PurchaseTenderNoticeStatusEnum {
    /**
     * Codes start at "0", while PurchaseSysNoticeStatusEnum starts at "1". Only "2" means
     * published in both.
     */
    NEW("0", "新建"),
    TO_BE_PUBLISHED("1", "待发布"),
    PUBLISHED("2", "已发布"),
    CHANGE("3", "已变更");

    private final String value;
    private final String desc;

    PurchaseTenderNoticeStatusEnum(String value, String desc) {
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
