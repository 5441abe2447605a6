package com.selbelor.modules.price.enumerate;

/**
 * 价格申请行的操作类型 (dictionary priceRequestOptType): a new price, a change of an effective price, or its extension to another purchase organisation and factory.
 */
public enum PriceRequestOptTypeEnum {
    /**
     * The value string is what is persisted on the request line. Keep it stable even if a constant
     * is renamed.
     */
    ADD("1", "新增"),
    CHANGE("2", "更改"),
    EXTENSION("3", "扩展");

    private final String value;
    private final String desc;

    PriceRequestOptTypeEnum(String value, String desc) {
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
