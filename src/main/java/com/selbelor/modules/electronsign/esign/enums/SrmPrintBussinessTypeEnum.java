package com.selbelor.modules.electronsign.esign.enums;

/**
 * 打印配置的业务类型
 */
public enum SrmPrintBussinessTypeEnum {

    /**
     * Values match the order and contract codes of EsignBusTypeEnum. This enum covers only these
     * two types.
     */
    ORDER("order", "订单"),

    CONTRACT("contract", "合同");

    private final String value;
    private final String desc;

    SrmPrintBussinessTypeEnum(String value, String desc) {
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
