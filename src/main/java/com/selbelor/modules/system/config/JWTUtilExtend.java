package com.selbelor.modules.system.config;

import com.selbelor.common.system.util.JwtUtil;

/**
 * 扩展登录认证（ShiroRealmExtend）使用的令牌签发与校验，规则与 {@link JwtUtil} 相同
 */
public final class JWTUtilExtend {

    /**
     * Only static helpers; the private constructor prevents instances.
     */
    private JWTUtilExtend() {
    }

    /**
     * 签发登录令牌
     *
     * @param account 账号（ELS账号_子账号）
     * @param secret  用户密码（密文）
     */
    public static String sign(String account, String secret) {
        // Delegates unchanged, so a token signed here verifies with JwtUtil and the reverse.
        return JwtUtil.sign(account, secret);
    }

    /**
     * 校验令牌是否有效
     *
     * @param token   令牌
     * @param account 账号（ELS账号_子账号）
     * @param secret  用户密码（密文）
     */
    public static boolean verify(String token, String account, String secret) {
        return JwtUtil.verify(token, account, secret);
    }
}
