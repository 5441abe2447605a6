package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 签署方签署状态（契约锁与 e签宝 v3 流程共用）
 */
public enum ClSignerStatusEmun {

    /**
     * Here "0" is pending and "2" is revoked. Do not mix these codes with
     * ClContractSignStatusEmun.
     */
    NO_SIGNERS_SET("0", "待签署"),

    SUCCESS("1", "已签署"),

    UNDONE("2", "已撤销");

    private final String value;
    private final String desc;

    ClSignerStatusEmun(String value, String desc) {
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
