package com.selbelor.modules.tender.notice.enumerate;

/**
 * Who sees a tender notice: 1 inside the company, 2 on the platform, 3 outside the platform, 4 the named suppliers.
 */
public enum PurchaseTenderNoticeNoticeScopeEnum {
    /**
     * Codes start at "1". There is no lookup by code, so callers compare getValue() with equals
     * against the stored string.
     */
    INTERNAL("1", "内部公开"),
    PLATFORM("2", "站内公开"),
    OUTSIDE("3", "站外公开"),
    APPOINT_SUPPLIER("4", "指定供应商");

    private final String value;
    private final String desc;

    PurchaseTenderNoticeNoticeScopeEnum(String value, String desc) {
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
