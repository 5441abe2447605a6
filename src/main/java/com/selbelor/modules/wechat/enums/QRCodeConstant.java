package com.selbelor.modules.wechat.enums;

/**
 * 微信公众号带参数二维码的类型（action_name）
 */
public enum QRCodeConstant {

    /**
     * 临时的字符串参数值
     */
    QR_STR_SCENE("QR_STR_SCENE");

    /**
     * code is sent as action_name and equals the constant's own name.
     */
    private final String code;

    QRCodeConstant(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
