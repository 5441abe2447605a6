/*
 * Lists the states of a price request: new, awaiting confirmation, rejected, awaiting price-record
 * creation, price records created, and voided (CANNEL). The codes are the strings "1" to "6" in
 * declaration order.
 */
package com.selbelor.modules.price.enumerate;

public enum PriceRequestStatusEnum {
    NEW("1", "新建"),
    TO_BE_CONFIRMED("2", "待确认"),
    REJECTED("3", "已拒绝"),
    WAIT_TO_CREATE_PRICE("4", "待生成价格记录"),
    CREATE_PRICE_OVER("5", "已生成价格记录"),
    CANNEL("6", "已作废");


    private final String value;
    private final String desc;

    PriceRequestStatusEnum(String value, String desc) {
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
