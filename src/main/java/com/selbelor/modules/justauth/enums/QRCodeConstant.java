package com.selbelor.modules.justauth.enums;

/**
 * 微信公众号带参二维码的类型（action_name）
 */
public enum QRCodeConstant {

    /**
     * 临时二维码，字符串场景值
     */
    QR_STR_SCENE("QR_STR_SCENE");

    /**
     * The code is sent as the action_name value, so it must stay exactly as the platform spells
     * it.
     */
    private final String code;

    QRCodeConstant(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
