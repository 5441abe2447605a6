package com.selbelor.modules.justauth.constant;

/**
 * 三方平台访问令牌：类型（与凭证类型一致，也是令牌缓存key的一段）与获取令牌的接口地址
 */
public enum ThirdTokenEnums {

    /**
     * 微信公众号
     */
    WECHAT_MP("wechat_mp", "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential"),

    /**
     * 微信企业号
     */
    WECHAT_ENTERPRISE("wechat_enterprise", "https://qyapi.weixin.qq.com/cgi-bin/gettoken"),

    /**
     * 钉钉
     */
    DING_TALK("dingtalk", "https://oapi.dingtalk.com/gettoken"),

    /**
     * 飞书
     */
    FEI_SHU("feishu", "https://open.feishu.cn/open-apis/auth/v3/tenant_access_token/internal");

    /**
     * The type is also a segment of the token cache key, so renaming it leaves cached tokens under
     * the old key.
     */
    private final String type;

    private final String tokenUrl;

    ThirdTokenEnums(String type, String tokenUrl) {
        this.type = type;
        this.tokenUrl = tokenUrl;
    }

    public String getType() {
        return type;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    /**
     * 按类型取枚举（不区分大小写），未知类型返回 null
     */
    public static ThirdTokenEnums buildType(String type) {
        // Matching ignores case. A null or unknown type matches nothing and yields null.
        for (ThirdTokenEnums e : values()) {
            if (e.type.equalsIgnoreCase(type)) {
                return e;
            }
        }
        return null;
    }
}
