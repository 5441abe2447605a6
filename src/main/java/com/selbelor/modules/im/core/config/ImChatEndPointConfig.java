package com.selbelor.modules.im.core.config;

import javax.websocket.server.ServerEndpoint;

/**
 * @desc ws配置
 *
 */
@ServerEndpoint(value = "/imChat")
public class ImChatEndPointConfig {

}
