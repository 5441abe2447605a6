package com.selbelor.common.system.util;

import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.shiro.contants.DefContants;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * JWT 工具类：登录令牌的签发、校验与解析。
 * 令牌中携带账号 account（"ELS账号_子账号"），以用户密码（密文）作为签名密钥，
 * 用户改密后旧令牌随之失效。
 */
public class JwtUtil {

    /**
     * 登录令牌有效期：30分钟（毫秒）；缓存中的令牌存活两倍时长，由 ShiroRealm 续签
     */
    public static final long EXPIRE_TIME = 30 * 60 * 1000L;

    /**
     * 外部链接（邮件、待办跳转等）令牌有效期：7天（毫秒）
     */
    public static final long OUT_EXPIRE_TIME = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 令牌中账号的声明名
     */
    private static final String CLAIM_ACCOUNT = "account";

    /**
     * 按账号存放令牌的 redis key 前缀
     */
    private static final String TOKEN_REDIS_KEY_PREFIX = "sys:token:";

    /**
     * 校验令牌是否有效：签名、账号一致且未过期
     *
     * @param token   令牌
     * @param account 账号（ELS账号_子账号）
     * @param secret  用户密码（密文）
     * @return 是否有效
     */
    public static boolean verify(String token, String account, String secret) {
        if (token == null || account == null || secret == null) {
            return false;
        }
        try {
            JWTVerifier verifier = JWT.require(Algorithm.HMAC256(secret))
                    .withClaim(CLAIM_ACCOUNT, account)
                    .build();
            verifier.verify(token);
            return true;
        } catch (JWTVerificationException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 校验令牌是否有效
     *
     * @param token      令牌
     * @param elsAccount ELS账号
     * @param subAccount 子账号
     * @param secret     用户密码（密文）
     * @return 是否有效
     */
    public static boolean verify(String token, String elsAccount, String subAccount, String secret) {
        return verify(token, elsAccount + "_" + subAccount, secret);
    }

    /**
     * 从令牌中取出账号，无需密钥
     *
     * @param token 令牌
     * @return 账号（ELS账号_子账号），令牌无法解析时返回 null
     */
    public static String getAccount(String token) {
        if (token == null) {
            return null;
        }
        try {
            return JWT.decode(token).getClaim(CLAIM_ACCOUNT).asString();
        } catch (JWTDecodeException e) {
            return null;
        }
    }

    /**
     * 从令牌中取出账号并拆分为 elsAccount、subAccount
     *
     * @param token 令牌
     * @return 含 elsAccount、subAccount 的对象，令牌无法解析时返回 null
     */
    public static JSONObject getAccountObj(String token) {
        String account = getAccount(token);
        if (account == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        int index = account.indexOf('_');
        if (index < 0) {
            obj.put("elsAccount", account);
            return obj;
        }
        obj.put("elsAccount", account.substring(0, index));
        obj.put("subAccount", account.substring(index + 1));
        return obj;
    }

    /**
     * 从请求头 X-Access-Token 的令牌中取出账号
     *
     * @param request 请求
     * @return 账号（ELS账号_子账号）
     */
    public static String getUserNameByToken(HttpServletRequest request) {
        String token = request == null ? null : request.getHeader(DefContants.X_ACCESS_TOKEN);
        String account = getAccount(token);
        if (account == null) {
            throw new ELSBootException("未获取到用户");
        }
        return account;
    }

    /**
     * 签发登录令牌，30分钟后过期
     *
     * @param account 账号（ELS账号_子账号）
     * @param secret  用户密码（密文）
     * @return 令牌
     */
    public static String sign(String account, String secret) {
        return create(account, secret, EXPIRE_TIME);
    }

    /**
     * 签发登录令牌，30分钟后过期
     *
     * @param elsAccount ELS账号
     * @param subAccount 子账号
     * @param secret     用户密码（密文）
     * @return 令牌
     */
    public static String sign(String elsAccount, String subAccount, String secret) {
        return create(elsAccount + "_" + subAccount, secret, EXPIRE_TIME);
    }

    /**
     * 签发指定小时后过期的令牌（如开放接口的应用令牌）
     *
     * @param account     账号或应用标识
     * @param secret      密钥
     * @param expireHours 有效小时数
     * @return 令牌
     */
    public static String sign(String account, String secret, int expireHours) {
        return create(account, secret, expireHours * 60 * 60 * 1000L);
    }

    /**
     * 签发外部链接使用的令牌，7天后过期
     *
     * @param account 账号（ELS账号_子账号）
     * @param secret  用户密码（密文）
     * @return 令牌
     */
    public static String getOutToken(String account, String secret) {
        return create(account, secret, OUT_EXPIRE_TIME);
    }

    /**
     * 签发外部链接使用的令牌，7天后过期
     *
     * @param elsAccount ELS账号
     * @param subAccount 子账号
     * @param secret     用户密码（密文）
     * @return 令牌
     */
    public static String getOutToken(String elsAccount, String subAccount, String secret) {
        return getOutToken(elsAccount + "_" + subAccount, secret);
    }

    /**
     * 令牌在缓存中的存活时间（秒）
     */
    public static long expireTime() {
        return EXPIRE_TIME * 2 / 1000;
    }

    /**
     * 某账号当前令牌的缓存 key（登录时写入），用作前缀查找该账号的登录
     *
     * @param elsAccount ELS账号
     * @param subAccount 子账号
     * @return 如 sys:token:100000_1001
     */
    public static String getTokenRedisKeyPrefix(String elsAccount, String subAccount) {
        return TOKEN_REDIS_KEY_PREFIX + elsAccount + "_" + subAccount;
    }

    /**
     * 一个令牌的缓存 key（登录时写入）
     *
     * @param elsAccount ELS账号
     * @param subAccount 子账号
     * @param token      令牌
     * @return 如 sys:token:令牌
     */
    public static String getTokenRedisKey(String elsAccount, String subAccount, String token) {
        return TOKEN_REDIS_KEY_PREFIX + token;
    }

    private static String create(String account, String secret, long expireMillis) {
        Date expiresAt = new Date(System.currentTimeMillis() + expireMillis);
        return JWT.create()
                .withClaim(CLAIM_ACCOUNT, account)
                .withExpiresAt(expiresAt)
                .sign(Algorithm.HMAC256(secret));
    }
}
