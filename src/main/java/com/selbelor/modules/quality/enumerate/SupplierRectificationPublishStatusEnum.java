package com.selbelor.modules.quality.enumerate;

/**
 * 整改单发布状态: 0:未发布、1:已发布
 */
public enum SupplierRectificationPublishStatusEnum {
    /**
     * Codes match the class comment, 0 unpublished and 1 published; compare by getValue, not
     * ordinal.
     */
    UN_PUBLISH("0", "未发布"),
    PUBLISH("1", "已发布");

    private final String value;
    private final String desc;

    SupplierRectificationPublishStatusEnum(String value, String desc) {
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
