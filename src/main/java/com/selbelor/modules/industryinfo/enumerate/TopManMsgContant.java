package com.selbelor.modules.industryinfo.enumerate;

/**
 * @Description: TopMan消息常量类
 */
public interface TopManMsgContant {

    /**
     * 搜索模块类型
     */
    String SEARCH = "1";

    /**
     * 通讯密钥模块类型
     */
    String PSD = "2";

    /**
     * 消息模块类型
     */
    String MSG = "3";

    /**
     * 消息消息状态是否成功
     */
    String MSG_SUCCESS = "200";

    /**
     * 登录操作类型
     */
    String LOGIN_OPT = "login_opt";

    /**
     * 停止操作类型
     */
    String STOP_OPT = "stop_opt";

    /**
     * 发消息操作类型
     */
    String SEND_OPT = "send_opt";

    /**
     * 回复消息操作类型
     */
    String REPLY_OPT = "reply_opt";
}
