package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 电子签章业务类型
 */
public enum EsignBusTypeEnum {

    CONTRACT("contract", "合同"),

    ORDER("order", "订单"),

    RECONCILIATION_CONFIRMATION("reconciliationConfirmation", "对账确认单"),

    SETTLEMENT_MANAGEMENT("settlementManagement", "结算单"),

    ACTIVITY_CONFIRM("activityConfirm", "活动确认单"),

    CONTRACT_ACCEPTANCE("contractAcceptance", "合同验收");

    /**
     * value is the code held in the data and compared in code. desc is only a display label.
     */
    private final String value;
    private final String desc;

    EsignBusTypeEnum(String value, String desc) {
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
