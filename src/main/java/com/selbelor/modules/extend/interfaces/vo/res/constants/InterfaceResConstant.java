package com.selbelor.modules.extend.interfaces.vo.res.constants;

/**
 * 接口常量
 */
public class InterfaceResConstant {

    /**
     * 推送SAP成功标识
     */
    public static final String PUSH_TO_SAP_SUCCESS = "S";

    /**
     * 推送SAP失败标识
     */
    public static final String PUSH_TO_SAP_ERROR = "E";

    /**
     * 返回消息
     */
    public static final String GENERIC_SUCCESS_MSG ="推送成功！";


    /**
     * 返回消息
     */
    public static final String SUCCESS_MSG ="success";


    /**
     * 返回编码
     */
    public static final String SUCCESS_CODE ="200";

}
