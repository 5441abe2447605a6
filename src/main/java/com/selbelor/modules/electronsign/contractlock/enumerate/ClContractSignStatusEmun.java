package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 合同签署状态（字典 srmEsignStatus，与 e签宝 的签署状态同值）
 */
public enum ClContractSignStatusEmun {

    /**
     * The codes start at "1" and are dictionary strings. Here "1" means signing, but in
     * ClSignerStatusEmun "1" means signed.
     */
    UNFINISHED("1", "签署中"),

    FINISHED("2", "已完成"),

    UNDONE("3", "已撤销");

    private final String value;
    private final String desc;

    ClContractSignStatusEmun(String value, String desc) {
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
