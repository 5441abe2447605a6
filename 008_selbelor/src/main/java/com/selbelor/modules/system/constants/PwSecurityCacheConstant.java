package com.selbelor.modules.system.constants;

/**
 * 密码安全相关缓存常量
 */
public class PwSecurityCacheConstant {

    /**
     * 缓存登录错误锁
     */
    public static final String CACHE_LOGIN_ERROR_LOCK = "CACHE_LOGIN_ERROR_LOCK";

    /**
     * 登录错误锁定的过期时间（毫秒），即5分钟
     */
    public static final long LOGIN_ERROR_LOCK_EXPIRE_TIME = 300000L;
}
