/*
 * Opens a short-lived Socket.IO client to a local server, passing the given name as the
 * businessType query parameter. It registers listeners that print the connect event and each
 * "ebidding_event" payload, waits four seconds, emits one "push_data_event", and then closes. The
 * calling thread is blocked for that whole wait, and any exception is printed rather than thrown.
 */
package com.selbelor.modules.socket.controller;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SocketIOClientService {
    private static final Logger log = LoggerFactory.getLogger(SocketIOClientService.class);

    public void sendMessage(String name) {
        String url = "http://127.0.0.1:9090?businessType="+name+"&businessId=213123213";
        try {

            // 先配置 option
            IO.Options options = new IO.Options();
            // Only the websocket transport is allowed, so no polling connection is tried first.
            options.transports = new String[] { "websocket" };
            options.reconnectionAttempts = 2;
            // 失败重连的时间间隔
            options.reconnectionDelay = 1000;
            // 连接超时时间(ms)
            options.timeout = 500;
            // 创建Socket客户端 url 是服务端URL, [options]是配置
            Socket socket = IO.socket(url, options);
            // 自定义事件 监听服务器发送的消息事件
            socket.on("connect", message -> System.out.println("连接成功"));
            socket.on("ebidding_event", objects -> System.out.println(objects[0].toString()));
            // 客户端连接服务端
            socket.connect();
            // 向服务器推送消息
            try {
                // Connecting is asynchronous, so this pause gives the handshake time to finish
                // before the emit.
                Thread.sleep(4000);
                socket.emit("push_data_event", "发送数据 " + "oejfjefwfwefw");
            } finally {
                // Closing in finally ends the connection even if the sleep is interrupted or the
                // emit throws.
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
