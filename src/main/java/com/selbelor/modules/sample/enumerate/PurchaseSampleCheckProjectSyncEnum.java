package com.selbelor.modules.sample.enumerate;

/**
 * 检测项目同步
 */
public enum PurchaseSampleCheckProjectSyncEnum {
    /**
     * Whether a check project is synced: "0" no, "1" yes. The codes are strings.
     */
    NO_SYNC("0", "不同步"),
    SYNC("1", "同步");

    private final String value;
    private final String desc;

    PurchaseSampleCheckProjectSyncEnum(String value, String desc) {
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
