package com.selbelor.modules.tender.clarification.enumerate;

/**
 * Status of a clarification the supplier received: 0 not confirmed, 1 confirmed.
 */
public enum SaleTenderClarificationStatusEnum {
    NOT_CONFIRM("0", "未确认"),
    CONFIRM("1", "已确认");

    /**
     * This is the stored code ("0" or "1"). Compare it with equals; desc is only a label.
     */
    private final String value;
    private final String desc;

    SaleTenderClarificationStatusEnum(String value, String desc) {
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
