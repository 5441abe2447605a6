package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 验收单的签署状态
 */
public enum EsignContractAcceptanceSignStatusEnum {

    /**
     * Overall sign-off state of an acceptance sheet, separate from
     * EsignContractAcceptanceEleSignStatusEnum.
     */
    NOT_INITIATED("0", "未发起"),

    INITIATED("1", "已发起"),

    COMPLETED("2", "已完成"),

    ARCHIVED("3", "已归档");

    private final String value;
    private final String desc;

    EsignContractAcceptanceSignStatusEnum(String value, String desc) {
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
