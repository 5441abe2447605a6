package com.selbelor.modules.electronsign.contractlock.enumerate;

/**
 * 契约锁 合同签署状态（0-未完成，1-已完成）
 */
public enum ClContractSignStatusEmun {

    UNFINISHED("0", "未完成"),

    FINISHED("1", "已完成"),

    UNDONE("2", "已撤销");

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
