package com.selbelor.modules.electronsign.esign.enumerate;

/**
 * 验收单的电子签章状态
 */
public enum EsignContractAcceptanceEleSignStatusEnum {

    /**
     * Codes "0" to "5" run without gaps, unlike the platform flow codes in EsignStatusEmun.
     */
    NOT_INITIATED("0", "未发起"),

    UNDER_SIGN("1", "签署中"),

    COMPLETED("2", "已完成"),

    REFUSED("3", "已拒签"),

    EXPIRED("4", "已过期"),

    REVOKED("5", "已撤销");

    private final String value;
    private final String desc;

    EsignContractAcceptanceEleSignStatusEnum(String value, String desc) {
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
