package com.selbelor.modules.tender.process.enumerate;

/**
 * State of a tender process node: disabled, enabled, or shown only.
 */
public enum TenderNodeStateEnum {
    /**
     * ONLY_VIEW is a third state, "2". A check for ENABLE alone gives false for it, just as for
     * DISABLED.
     */
    DISABLED("0", "禁用"),
    ENABLE("1", "启用"),
    ONLY_VIEW("2", "仅查看");

    private final String value;
    private final String desc;

    TenderNodeStateEnum(String value, String desc) {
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
