package com.selbelor.modules.order.api.enumerate;

/**
 * 订单电子签章最终状态
 */
public enum EsignFinalStatusEnum {

    NOT_FINAL("0", "未归档"),

    FINAL("1", "已归档");

    /**
     * String code, "0" or "1"; compare by getValue(), desc is only the label.
     */
    private final String value;
    private final String desc;

    EsignFinalStatusEnum(String value, String desc) {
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
