package com.selbelor.modules.tender.notice.enumerate;

/**
 * Status of a platform notice that the tender publishes (as the notice module's status): 1 new, 2 published, 3 void.
 */
public enum PurchaseSysNoticeStatusEnum {
    /**
     * NEW is "1" here but "0" in PurchaseTenderNoticeStatusEnum. Do not carry a code from one enum
     * to the other.
     */
    NEW("1", "新建"),
    ISSUE("2", "已发布"),
    VOID("3", "作废");

    private final String value;
    private final String desc;

    PurchaseSysNoticeStatusEnum(String value, String desc) {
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
