package com.selbelor.modules.electronsign.esignv3.enums;

/**
 * e签宝 v3 实名认证回调的事件
 */
public enum AuthCallBackEnum {

    /**
     * code equals the constant name, so name() and getCode() give the same string.
     */
    AUTH_PASS("AUTH_PASS", "认证通过"),

    AUTH_FAIL("AUTH_FAIL", "认证失败");

    private final String code;
    private final String desc;

    AuthCallBackEnum(String code, String desc) {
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
