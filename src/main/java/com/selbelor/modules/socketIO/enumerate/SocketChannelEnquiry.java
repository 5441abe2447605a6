package com.selbelor.modules.socketIO.enumerate;

/**
 * 前后端交互socketIO监听SocketChannel定义
 */
public interface SocketChannelEnquiry {

    /**
     * SocketChannel数据交互事件监听名称：交互通道
     */
    String CHANNEL_EBIDDING = "channelEbidding";
}
