package com.selbelor.modules.electronsign.fadada;

/**
 * @Description: 回调类型常量
 */
public class SypmFddCallBackConstants {
    /**
     * 个人用户实名认证回调
     */
    public static final String PERSONAL_IDENTIFY = "PERSONAL_IDENTIFY";
    /**
     * 企业用户实名认证回调
     */
    public static final String ENTERPRISE_IDENTIFY = "ENTERPRISE_IDENTIFY";
    /**
     * 印章创建通知
     */
    public static final String SEAL_CREATE = "SEAL_CREATE";
    /**
     * 印章授权通知
     */
    public static final String SEAL_AUTHORIZE = "SEAL_AUTHORIZE";
    /**
     * 文档签署通知
     */
    public static final String DOC_SIGNATURE = "DOC_SIGNATURE";
}
