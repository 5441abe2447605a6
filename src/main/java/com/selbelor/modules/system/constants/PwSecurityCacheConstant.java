package com.selbelor.modules.system.constants;

/**
 * 密码策略缓存相关常量
 */
public class PwSecurityCacheConstant {

    /**
     * 密码登录错误次数被锁定缓存
     */
    public final static String CACHE_LOGIN_ERROR_LOCK = "CACHE_LOGIN_ERROR_LOCK";

    /**
     * 密码登录错误次数被锁定时间(分钟)--密码锁定 5分钟
     */
    public final static String LOGIN_ERROR_LOCK_EXPIRE_TIME_MIN = "5";

    /**
     * 密码登录错误次数被锁定时间(毫秒)--密码锁定 5分钟(默认)
     */
    public final static long LOGIN_ERROR_LOCK_EXPIRE_TIME = 5 * 60 * 1000L;
}
