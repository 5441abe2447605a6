/*
 * Lists where a price record came from, each with a string code. The codes jump from "6" to "10",
 * so they cannot be derived from ordinal(): PRICE_REQUEST has ordinal 7 but value "10".
 */
package com.selbelor.modules.price.enumerate;

/**
 * @desc 价格来源方式枚举
 */
public enum PriceSourceTypeEnum {
    SRM("0", "SRM手工创建"),
    SAP("1", "SAP"),
    ERP("2", "ERP"),
    OTHER("3", "其他"),
    ENQUIRY("4", "询价"),
    EBIDDING("5", "竞价"),
    BIDDING("6", "招投标"),
    PRICE_REQUEST("10", "价格申请"),
    CONTRACT("11", "合同"),
    EVALUATION_STANDARD("12", "核价标准");


    private final String value;
    private final String desc;

    PriceSourceTypeEnum(String value, String desc) {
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
