package com.selbelor.modules.tender.notice.enumerate;

/**
 * Type of a platform notice that the tender publishes (as the notice module's type): 1 urgent, 2 regular.
 */
public enum PurchaseSysNoticeTypeEnum {
    /**
     * There is no "0" code here. "1" is urgent and "2" regular, and both are compared as strings.
     */
    URGENT_NOTICE("1", "紧急通知"),
    CONVENTION_NOTICE("2", "常规公告");

    private final String value;
    private final String desc;

    PurchaseSysNoticeTypeEnum(String value, String desc) {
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
