package com.selbelor.modules.price.enumerate;

/**
 * 价格申请的发布状态 (dictionary srmSendStatus).
 */
public enum PriceRequestSendStatusEnum {
    /**
     * There are only two states. The stored code is "0" or "1", and desc is only for display.
     */
    NO_PUBLISH("0", "未发布"),
    HAD_PUBLISH("1", "已发布");

    private final String value;
    private final String desc;

    PriceRequestSendStatusEnum(String value, String desc) {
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
