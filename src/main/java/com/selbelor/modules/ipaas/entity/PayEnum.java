package com.selbelor.modules.ipaas.entity;

/**
 * 支付平台回调中的支付方式
 */
public enum PayEnum {

    /** 支付宝 */
    ALIPAY("ALIPAY", "支付宝"),
    /** 微信支付 */
    WXPAY("WXPAY", "微信支付"),
    /** 富友支付 */
    FUIOUPAY("FUIOUPAY", "富友支付");

    /**
     * The callback's payType is compared with this value exactly and case-sensitively.
     */
    private final String value;
    private final String desc;

    PayEnum(String value, String desc) {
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
