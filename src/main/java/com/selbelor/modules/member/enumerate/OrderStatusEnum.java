package com.selbelor.modules.member.enumerate;

/**
 * 会员订单状态（字典 memberOrderStatus）
 */
public enum OrderStatusEnum {

    /** 新建，待支付 */
    NEWLY_BUILD("0", "新建"),
    /** 已完成 */
    COMPLETED("1", "已完成"),
    /** 已作废：超过支付期限未支付 */
    TO_VOID("2", "已作废");

    /**
     * code is the memberOrderStatus dictionary value, for example "2" for TO_VOID. This enum has
     * no lookup by code.
     */
    private final String code;
    private final String desc;

    OrderStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
