package com.selbelor.modules.price.enumerate;

/**
 * 价格记录申请发布状态（字典 srmSendStatus）
 */
public enum PriceRequestSendStatusEnum {

    /** 未发布 */
    NO_PUBLISH("0", "未发布"),

    /** 已发布 */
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
