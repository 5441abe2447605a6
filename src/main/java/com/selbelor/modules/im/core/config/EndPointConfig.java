package com.selbelor.modules.im.core.config;

import javax.websocket.server.ServerEndpoint;

/**
 * 端点配置
 */
@ServerEndpoint("/imChat")
public class EndPointConfig {

    // @ServerEndpoint 注解是一个类层次的注解，它的功能主要是将目前的类定义成一个 websocket 服务端。
    // 注解的值将被用于监听用户连接的终端访问URL地址

}
