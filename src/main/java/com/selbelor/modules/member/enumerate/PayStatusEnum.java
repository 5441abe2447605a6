package com.selbelor.modules.member.enumerate;

/**
 * 会员订单支付状态（字典 memberOrderPayStatus）
 */
public enum PayStatusEnum {

    /** 待支付 */
    TO_BE_PAID("0", "待支付"),
    /** 已支付 */
    PAID("1", "已支付");

    /**
     * code is the memberOrderPayStatus dictionary value: "0" means to be paid and "1" means paid.
     */
    private final String code;
    private final String desc;

    PayStatusEnum(String code, String desc) {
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
