package com.selbelor.modules.popularize.enumerate;

/**
 * 达人订单凭证移动类型（字典 moveType）：编码、名称与借贷方向
 */
public enum TopmanOrderVoucherMoveTypeEnum {

    RECEIVE("101", "收货", "+"),
    /**
     * 102 reverses a 101 receipt, so its sign is the opposite.
     */
    CHARGE_AGAINST_RECEIVE("102", "收货冲销", "-");

    private final String value;

    private final String desc;

    /**
     * Direction of the move written as a sign, "+" or "-".
     */
    private final String text;

    TopmanOrderVoucherMoveTypeEnum(String value, String desc, String text) {
        this.value = value;
        this.desc = desc;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }
}
