/*
 * Holds string constants for authorization sending: request kinds, the success status code and the
 * names of operations.
 */
package com.selbelor.modules.touch.enumerate;

/**
 * @Description: 授权发送常量类
 */

public interface TopManMsgContant {

    /**
     * 检测工作状态
     */
    String SEARCH = "1";

    /**
     * 登录授权
     */
    String PSD = "2";

    /**
     * 私信发送
     */
    String MSG = "3";

    /**
     * 状态码-成功标识
     */
    String MSG_SUCCESS = "200";

    /** 登录操作 */
    String LOGIN_OPT = "login_opt";

    /** 停止操作 */
    String STOP_OPT = "stop_opt";

    /**
     * 发送私信操作
     */
    String SEND_OPT = "send_opt";


    /**
     * Name of the reply operation, used alongside the login, stop and send operation names.
     */
    String REPLY_OPT = "reply_opt";

}
