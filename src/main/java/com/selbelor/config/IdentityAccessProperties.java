package com.selbelor.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 统一身份认证中心（OAuth2）配置，前缀 identity-access
 */
@Data
@Component
@ConfigurationProperties(prefix = "identity-access")
public class IdentityAccessProperties {

    /** 认证中心地址 */
    private String url;

    /** 应用的 client_id */
    private String clientId;

    /** 应用的 client_secret */
    private String clientSecret;

    /** 认证完成后回调 SRM 的地址 */
    private String callback;

    /** 登出后跳转的地址 */
    private String logout;

    /** 认证中心用户登录的企业账号 */
    private String elsAccount;

    /** 接口密钥 */
    private String key;
}
