package com.selbelor.modules.base.api.enumerate;

/**
 * 报表（Excel 导出）请求参数中的键
 */
public enum PurchaseReportParamEnum {

    /**
     * 查询对象
     */
    ENTITY("entity");

    /**
     * value is the key looked up in the request parameters, not the constant name.
     */
    private final String value;

    PurchaseReportParamEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
