package com.selbelor.modules.im.core.server.handler;

import lombok.Getter;

/**
 * websocket 消息的连接状态码（connCode），每个状态码由一个处理器处理
 */
public enum Opt {

    /**
     * 客户端准备就绪：推送离线消息和未读群消息
     */
    MSG_READY("msg_ready"),

    /**
     * 客服消息
     */
    KEFU_MSG_MESSAGE("kefu_msg_message");

    /**
     * 状态码
     */
    @Getter
    private final String code;

    /**
     * Codes must be unique, because HandlerManager keys handlers by this string.
     */
    Opt(String code) {
        this.code = code;
    }
}
