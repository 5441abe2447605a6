package com.selbelor.modules.justauth.constant;

/**
 * 第三方平台接口常量
 */
public interface ThirdAuthConstant {

    /**
     * 企业微信、公众号接口返回 errcode 为 0 表示成功
     */
    Integer success = 0;
}
