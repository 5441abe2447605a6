package com.selbelor.common.util;

/**
 * 账号、权限、组织相关的 Redis 缓存键及其清除
 */
public final class RedisKeyUtil {

    /** Shiro 登录用户权限缓存，后接 企业账号_子账号 */
    private static final String SHIRO_KEY = "srm:base:shiro:";

    /** 用户菜单权限缓存，后接 企业账号_子账号 */
    private static final String PERMISSION_MENU_KEY = "srm:base:permission:menu:";

    /** 管理员标识缓存，后接 企业账号_子账号 */
    private static final String ADMIN_FLAG_KEY = "srm:base:account:adminFlag:";

    /** 登录账号信息缓存，后接 企业账号:子账号 */
    private static final String ACCOUNT_INFO_KEY = "srm:base:account:accountInfo:";

    /** 子账号的组织缓存，后接子账号ID */
    private static final String ACCOUNT_ORG_LIST_KEY = "srm:base:account:orgList:";

    /** 企业的组织信息缓存，后接 企业账号:组织类别 */
    private static final String ORG_INFO_LIST_KEY = "srm:base:org:infoList:";

    private RedisKeyUtil() {
    }

    public static String getShiroRedisKey(String elsAccount, String subAccount) {
        return SHIRO_KEY + elsAccount + "_" + subAccount;
    }

    public static String getPermissionMenuRedisKey(String elsAccount, String subAccount) {
        return PERMISSION_MENU_KEY + elsAccount + "_" + subAccount;
    }

    public static String getAdminFlagRedisKey(String elsAccount, String subAccount) {
        return ADMIN_FLAG_KEY + elsAccount + "_" + subAccount;
    }

    public static String getAccountOrgListRedisKey(String accountId) {
        return ACCOUNT_ORG_LIST_KEY + accountId;
    }

    public static String getOrgInfoListRedisKey(String elsAccount, String orgCategoryCode) {
        return ORG_INFO_LIST_KEY + elsAccount + ":" + orgCategoryCode;
    }

    /**
     * 清除某账号的登录信息缓存
     */
    public static void clearLoginUserCache(String elsAccount, String subAccount) {
        // Account info keys join with ":" while the Shiro, menu and admin keys use "_", e.g.
        // 100000:1001 versus 100000_1001.
        redis().del(ACCOUNT_INFO_KEY + elsAccount + ":" + subAccount);
    }

    /**
     * 清除企业全部用户的菜单权限缓存
     */
    public static void clearPermissionMenuCache(String elsAccount) {
        // The trailing "_" keeps account 10000 from matching keys of account 100000, e.g.
        // "…menu:100000_1001".
        redis().deleteByPrex(PERMISSION_MENU_KEY + elsAccount + "_");
    }

    /**
     * 清除企业全部用户的 Shiro 权限缓存
     */
    public static void clearShiroRedisCache(String elsAccount) {
        // Same trailing "_" as the menu cache, so only this account's keys are removed.
        redis().deleteByPrex(SHIRO_KEY + elsAccount + "_");
    }

    /**
     * 清除子账号的组织缓存
     */
    public static void clearAccountOrgListRedisCache(String accountId) {
        redis().del(getAccountOrgListRedisKey(accountId));
    }

    /**
     * 清除企业全部组织类别的组织信息缓存
     */
    public static void clearOrgInfoListRedisCache(String elsAccount) {
        // The trailing ":" limits the match to this account, as "_" does for the menu keys.
        redis().deleteByPrex(ORG_INFO_LIST_KEY + elsAccount + ":");
    }

    /**
     * Looked up through SpringContextUtils on every call; this class holds no reference.
     */
    private static RedisUtil redis() {
        return SpringContextUtils.getBean(RedisUtil.class);
    }
}
