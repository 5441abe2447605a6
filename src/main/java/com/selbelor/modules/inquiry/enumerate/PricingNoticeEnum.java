package com.selbelor.modules.inquiry.enumerate;

/**
 * Which suppliers are told of the pricing result.
 */
public enum PricingNoticeEnum {
    /**
     * NOT ("0") sends no notice; WIN and ALL differ in which suppliers are told.
     */
    NOT("0", "不通知"),
    WIN("1", "通知中标供应商"),
    ALL("2", "通知全部供应商");

    private final String value;

    private final String desc;

    PricingNoticeEnum(String value, String desc) {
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
