package com.selbelor.modules.im.core.server.handler;

import com.selbelor.modules.im.core.packets.WsMessagePackets;

import org.tio.core.ChannelContext;
import org.tio.websocket.common.WsRequest;

/**
 * 一个连接状态码的消息处理器
 */
public interface OptHandler {

    /**
     * 处理的状态码
     */
    Opt opt();

    /**
     * 处理消息
     *
     * @param wsRequest      websocket 请求
     * @param wsMessage      消息
     * @param channelContext 连接
     * @return 回给连接的内容，可为空
     */
    Object handler(WsRequest wsRequest, WsMessagePackets wsMessage, ChannelContext channelContext);
}
