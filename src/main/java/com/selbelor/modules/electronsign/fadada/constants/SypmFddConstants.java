/*
 * Shared values for the fadada integration: a path prefix, the callback endpoint path, and integer
 * result codes that are compared against codes returned by the service.
 */
package com.selbelor.modules.electronsign.fadada.constants;

/**
 * @Description: fadada的常量
 */
public class SypmFddConstants {

    public static final String EOS_PREFIX = "/fdd";
    /**
     *  回调接口的地址
     */
    public static final String CALLBACK_URL_PREFIX = "/els/electronsign/fadada/fadadaCallBack/noToken/callback";

    /**
     * SUCCESS_CODE is 0, the same value the callback controller writes into its reply as a
     * literal.
     */
    public static final Integer SUCCESS_CODE = 0;
    public static final Integer USER_EXISTS_PHONE_CODE = 20021;
    public static final Integer USER_EXISTS_EMAIL_CODE = 20022;
    public static final Integer USER_EXISTS_USER_CODE = 20019;
    public static final Integer COMPANY_EXISTS_CODE = 22033;
    public static final Integer COMPANY_PSN_EXISTS_CODE = 20072;
    public static final Integer COMPANY_REAL_NAME_VERIFIED_CODE = 22005;
    public static final Integer USER_VERIFIED = 24005;
}
