/*
 * Holds shared string constants for the WeChat integration: endpoint addresses for creating a QR
 * code ticket, showing a QR code by ticket and fetching an access token, plus a callback address,
 * key names and authorization parameter values.
 */
package com.selbelor.modules.wechat.config;

public class WechatConfig {

    /** 生成二维码接口 */
    public static final String createTicketUrl = "https://api.weixin.qq.com/cgi-bin/qrcode/create";

    public static final String REDIRECT_URI = "http://wechat-callback.example/els/wechat/auth";

    /**
     * The ticket value is appended directly after the trailing equals sign.
     */
    public static final String TICKER_URI = "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=";

    /**
     * This URL already carries a query parameter, so any further parameter must be joined with an
     * ampersand.
     */
    public static final String INTERFACE_ACCOUNT_TOKEN = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential";

    public static final String WECHAT_ACCOUNT_TOKEN = "wechat_account_token";

    public static final String ACCESS_TOKEN = "access_token";

    public static final String RESPONSE_TYPE = "code";

    public static final String SCOPE_USERINFO = "snsapi_userinfo";

    public static final String SCOPE_BASE = "snsapi_base";

    public static final String STATE = "STATE#wechat_redirec";
}
