/*
 * Each constant pairs the string code kept in data, "0" to "2", with a display label. There is no
 * lookup by code, so callers compare against getValue().
 */
package com.selbelor.modules.quality.enumerate;

/**
 * 供应商任务状态：新建、已发布（供应商待处理）、已完成（供应商已提交）。
 */
public enum PurchaseSupplierTaskStatusEnum {

    NEW("0", "新建"),
    PUBLISH("1", "已发布"),
    COMPLETED("2", "已完成");

    private final String value;
    private final String desc;

    PurchaseSupplierTaskStatusEnum(String value, String desc) {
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
