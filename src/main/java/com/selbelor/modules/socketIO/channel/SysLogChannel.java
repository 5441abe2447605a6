/*
 * Handles the viewLog event: each message from a client is printed, acknowledged, and answered
 * with a viewLog event sent back to the same client.
 */
package com.selbelor.modules.socketIO.channel;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.modules.socketIO.constant.SocketEventConstant;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class SysLogChannel {
    @Autowired
    @Lazy
    private SocketIOServer socketIoServer;

    @OnEvent(value = SocketEventConstant.SYS_LOG)
    public void onEventByViewLog(SocketIOClient client, AckRequest request, String data) {
        System.out.println("发来消息：" + data);
        // 回调
        request.sendAckData("服务端-广播事件已收到");
        // 向发送消息的客户端回发连接成功消息
        socketIoServer.getClient(client.getSessionId()).sendEvent(SocketEventConstant.SYS_LOG, "已成功链接");
    }
}
