package com.selbelor.modules.base.api.service;

/**
 * 消息消费者：按消息类型（Bean名称）找到，接收消息体
 */
public interface MqConsumerRpcService {

    /**
     * 处理一条消息
     */
    void receive(String msgBody);
}
