/*
 * Holds barcode parameter configuration codes: a status of new, enabled or disabled, and a
 * business document type.
 */
package com.selbelor.modules.barcode.enumerate;

/**
 * @Description: 条码规则参数配置状态枚举
 */
public enum ElsBarCodeParamConfigEnum {

    PARAM_CONFIG_STATUS_NEW("0", "参数配置-新建状态"),
    PARAM_CONFIG_STATUS_ON("1", "参数配置-启用状态"),
    PARAM_CONFIG_STATUS_OFF("2", "参数配置-禁用状态"),

    /**
     * Reuses "0" and "1" from the statuses, so check a code against a specific constant's value()
     * and never map a code back to a constant.
     */
    PARAM_CONFIG_BUS_DOC_TYPE_MATERIAL("0", "业务单据类型-物料主数据"),
    PARAM_CONFIG_BUS_DOC_TYPE_SUPPLIER("1", "业务单据类型-供应商主数据");

    private String value;
    private String desc;

    public String value() {
        return value;
    }

    ElsBarCodeParamConfigEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
