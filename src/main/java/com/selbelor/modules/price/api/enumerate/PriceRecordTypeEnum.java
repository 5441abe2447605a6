package com.selbelor.modules.price.api.enumerate;

/**
 * 价格记录类型。
 */
public enum PriceRecordTypeEnum {

    STANDARD("0", "标准"),

    SUBCONTRACTING("1", "外协加工"),

    /**
     * Code "2" has no constant here; consignment is "3".
     */
    CONSIGNMENT("3", "寄售");

    private final String value;

    private final String desc;

    PriceRecordTypeEnum(String value, String desc) {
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
