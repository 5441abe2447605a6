/*
 * Holds the string codes that tag an interface type: one each for plain HTTP GET and POST, and one
 * each for four named external platforms' POST calls.
 */
package com.selbelor.common.constant;

public interface InterfaceTypeConstant {
    /**
     * http get接口
     */
    String HTTP_GET = "http-get";
    /**
     * http post接口
     */
    String HTTP_POST = "http-post";
    /**
     * srm平台接口
     */
    String SRM_POST = "srm-post";
    /**
     * 金蝶接口
     */
    String KINGDEE_POST = "kingdee-post";
    /**
     * mes接口
     */
    String MES_POST = "mes-post";

    /**
     * OA接口
     */
    String OA_POST = "oa-post";
}
