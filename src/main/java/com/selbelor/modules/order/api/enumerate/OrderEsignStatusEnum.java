package com.selbelor.modules.order.api.enumerate;

/**
 * 订单电子签章发起状态
 */
public enum OrderEsignStatusEnum {

    NO_START("0", "未发起"),

    START_END("1", "已发起"),

    /**
     * Codes "2" and "3" mirror "0" and "1" for an order whose signing state follows a change.
     */
    CHANGED_NO_START("2", "变更后未发起"),

    CHANGED_START_END("3", "变更后已发起");

    private final String value;
    private final String desc;

    OrderEsignStatusEnum(String value, String desc) {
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
