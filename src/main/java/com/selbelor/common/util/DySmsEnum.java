package com.selbelor.common.util;

/**
 * 阿里云短信的固定模板
 * <p>
 * 模板编码与签名在阿里云短信控制台申请，按模板名配置在 els.sms.aliyun.template.&lt;名称&gt;
 * 与 els.sms.aliyun.sign-name；keys 为模板参数的名称。
 */
public enum DySmsEnum {

    /**
     * 登录验证码
     */
    LOGIN_TEMPLATE_CODE("login", "code"),
    /**
     * 忘记密码验证码
     */
    FORGET_PASSWORD_TEMPLATE_CODE("forgetPassword", "code"),
    /**
     * 注册验证码
     */
    REGISTER_TEMPLATE_CODE("register", "code"),
    /**
     * 收到陌生聊天、订单通知
     */
    CHAT_OR_ORDER_CODE("chatOrOrder", "sendCompany,receiveCompany"),
    /**
     * 供应商陌生转潜在
     */
    SUPPLIER_CODE("supplier", "sendCompany,receiveCompany"),
    /**
     * 询价单通知
     */
    INQUIRY_CODE("inquiry", "sendCompany,receiveCompany");

    private static final String PREFIX = "els.sms.aliyun.";

    private final String templateName;
    private final String keys;

    DySmsEnum(String templateName, String keys) {
        this.templateName = templateName;
        this.keys = keys;
    }

    /**
     * 阿里云短信模板编码
     */
    public String getTemplateCode() {
        // Read from the environment on every call, e.g. LOGIN gives els.sms.aliyun.template.login;
        // null when unset.
        return property("template." + templateName);
    }

    /**
     * 短信签名
     */
    public String getSignName() {
        // One signature shared by all templates.
        return property("sign-name");
    }

    /**
     * 模板参数的名称，以逗号分隔
     */
    public String getKeys() {
        // Comma-separated with no spaces; DySmsHelper splits on "," and checks each name.
        return keys;
    }

    private static String property(String key) {
        return SpringContextUtils.getApplicationContext().getEnvironment().getProperty(PREFIX + key);
    }
}
