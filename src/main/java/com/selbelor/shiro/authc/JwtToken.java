package com.selbelor.shiro.authc;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * Shiro 认证令牌：包装请求携带的 JWT，账号与凭证都是令牌本身，由 ShiroRealm 解析校验。
 */
public class JwtToken implements AuthenticationToken {

    private static final long serialVersionUID = 1L;

    private final String token;

    public JwtToken(String token) {
        this.token = token;
    }

    @Override
    public Object getPrincipal() {
        // Principal and credentials are the same JWT string, so the realm has to verify that one
        // value as a whole.
        return token;
    }

    @Override
    public Object getCredentials() {
        return token;
    }
}
