/*
 * Groups fixed strings for the integration code: an account code and a sub-account code, two
 * response success messages, a mail host name and a captcha cache-key prefix.
 */
package com.selbelor.modules.extend.api.common.constants;

/**
 * 相关常量
 */
public class RafflesConstants {
    public static final String ELS_ACCOUNT = "3107679";

    public static final String SUB_ACCOUNT_1001 = "1001";

    public static final String IFS_RSP_MSG_SUCCESS1 = "POST_OK";
    public static final String IFS_RSP_MSG_SUCCESS2 = "Acquire success!";

    public static final String RAFFLES_EMAIL_HOST = "mail.customer-corp.example";

    public static final String SYS_SMS_CAPTCHA_KEY = "sys:sms:captcha:";

    /**
     * 默认国家
     */
    public static final String DEFAULT_COUNTRY = "中国";
}
