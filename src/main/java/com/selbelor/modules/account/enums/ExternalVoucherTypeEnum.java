package com.selbelor.modules.account.enums;

/**
 * 第三方凭证类型（els_external_voucher.voucher_type）
 */
public enum ExternalVoucherTypeEnum {

    /**
     * 接口平台
     */
    INTERFACE("interface"),

    /**
     * 企业微信自建应用代开发
     */
    WECHAT_ENTERPRISE_DEVELOP("wechat_enterprise_develop");

    /**
     * The stored voucher_type string. Compare columns with getValue(), not name().
     */
    private final String value;

    ExternalVoucherTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
