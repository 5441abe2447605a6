/*
 * Holds shared string keys: the header name for the backend access token, the frontend token name,
 * and the request parameter names for account, sub-account and password.
 */
package com.selbelor.modules.shiro.contants;

public class DefContants {

    /**
     * 后端header里标识
     */
    public static String X_ACCESS_TOKEN = "X-Access-Token";

    /**
     * 前端Token标识
     */
    public static String X_TOKEN = "token";

    /**
     * ELS账户
     */
    public static String API_ELS_ACCOUNT = "elsAccount";

    /**
     * 子账号
     */
    public static String API_SUB_ACCOUNT = "subAccount";

    /**
     * 密码
     */
    public static String API_PWD = "pwd";

}
