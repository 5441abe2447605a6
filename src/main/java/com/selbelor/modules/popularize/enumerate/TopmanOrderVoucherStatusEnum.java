package com.selbelor.modules.popularize.enumerate;

/**
 * 达人订单凭证状态（字典 voucherStatus）
 */
public enum TopmanOrderVoucherStatusEnum {

    NORMAL("0", "正常"),
    FROZEN("1", "冻结");

    /**
     * Match stored codes against this value; desc is only the display text.
     */
    private final String value;

    private final String desc;

    TopmanOrderVoucherStatusEnum(String value, String desc) {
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
