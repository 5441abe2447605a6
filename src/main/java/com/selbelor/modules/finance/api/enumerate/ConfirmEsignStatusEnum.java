package com.selbelor.modules.finance.api.enumerate;

/**
 * 对账确认单的电子签章状态（字典 srmConfirmationSignStatus）。
 */
public enum ConfirmEsignStatusEnum {

    /**
     * Stored codes are the strings from getValue(), not ordinal(), even though here they coincide.
     */
    NO_START("0", "未发起"),

    START_END("1", "已发起"),

    BACK("2", "已退回"),

    FINISH("3", "已完成"),

    ARCHIVED("4", "已归档"),

    NO_NEED_START("5", "无需发起");

    private final String value;

    private final String desc;

    ConfirmEsignStatusEnum(String value, String desc) {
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
