package com.selbelor.modules.popularize.enumerate;

/**
 * 达人订单状态（字典 status）
 */
public enum TopmanOrderStatusEnum {

    CONTRACT_NEW("0", "新建"),
    CONTRACT_CONFIRMING("1", "待确认"),
    CONFIRMED("2", "已确认"),
    PARTIAL_DELIVERY("3", "部分交付"),
    FINISH("4", "已完成"),
    CLOSE("5", "已关闭"),
    CANCEL("6", "已取消"),
    REFUND("7", "已退回");

    /**
     * Stored code, "0" to "7"; it matches the ordinal only through declaration order, so compare
     * by value.
     */
    private final String value;

    private final String desc;

    TopmanOrderStatusEnum(String value, String desc) {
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
