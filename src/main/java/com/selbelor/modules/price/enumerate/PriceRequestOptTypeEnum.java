package com.selbelor.modules.price.enumerate;

/**
 * 价格记录申请操作类型
 */
public enum PriceRequestOptTypeEnum {

    /** 新增 */
    ADD("1", "新增"),

    /** 变更 */
    CHANGE("2", "变更"),

    /** 延期 */
    EXTENSION("3", "延期");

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
