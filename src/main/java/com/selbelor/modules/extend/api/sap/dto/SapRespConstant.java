package com.selbelor.modules.extend.api.sap.dto;

/**
 * @description: sap响应类常量
 */
public class SapRespConstant {

    /***
     * 错误：返回消息类型E
     */
    public static final String ERROR  = "E";


}
