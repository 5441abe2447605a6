package com.selbelor.modules.finance.api.enumerate;

/**
 * 对账确认单的电子签署状态
 */
public enum ConfirmElectronicSignStatusEmun {

    /**
     * Codes skip numbers (0, 1, 2, 5, 7, 9). With no lookup map, finding a constant by code means
     * scanning values().
     */
    NO_START("0", "未发起"),

    BACK("1", "已退回"),

    FINISH("2", "已完成"),

    EXPIRED("5", "已过期"),

    REFUSAL("7", "已拒签"),

    NO_NEED_INITIATE("9", "无需发起");

    private final String value;
    private final String desc;

    ConfirmElectronicSignStatusEmun(String value, String desc) {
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
