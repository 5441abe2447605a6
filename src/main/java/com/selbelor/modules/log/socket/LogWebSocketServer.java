/*
 * Websocket endpoint that records each connected client session in a static map shared by all
 * instances and broadcasts log JSON to all of them. onOpen adds the session and onClose removes
 * it. The static sendLog is the entry point for Redis-delivered messages. Client text is only
 * logged.
 */
package com.selbelor.modules.log.socket;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@ServerEndpoint("/socket/logWebSocket")
public class LogWebSocketServer {
    private final static Logger log = LoggerFactory.getLogger(LogWebSocketServer.class);
    private Session session;
    /**
     * Keyed by session id. The concurrent map lets sendLog iterate while connections open and
     * close.
     */
    private static final Map<String ,Session> clientMap = new ConcurrentHashMap<>();
    /**
     * 连接建立成功调用的方法*/
    @OnOpen
    public void onOpen(Session session) {
        log.info("LogWebSocket连接成功:" + session.getId());
        // onClose and onMessage take no session parameter, so they read this field.
        this.session = session;
        clientMap.put(session.getId(),session);
    }

    /**
     * 连接关闭调用的方法
     */
    @OnClose
    public void onClose() {
        clientMap.remove(session.getId());
        log.info("客户端" + session.getId() + "失去连接");
    }

    /**
     * 发生错误时调用的方法*/
    @OnError
    public void onError(Session session, Throwable error) {
        log.error("连接:" + session.getId() +"发生错误",error);
    }

    /**
     * 收到客户端消息后调用的方法
     *
     * @param text 客户端发送过来的消息*/
    @OnMessage
    public void onMessage(String text) {
        log.info("接收到客户端" + session.getId() +"传来的消息:" + text);
    }

    public static void sendLog (JSONObject message){
        for(Map.Entry<String, Session> entry : clientMap.entrySet()){
            Session value = entry.getValue() ;
            // Sessions that are closed but not yet removed by onClose are skipped.
            if(value != null && value.isOpen()){
                // Locking the session keeps two broadcasts from writing to the same basic remote
                // at once.
                synchronized (value) {
                    try {
                        value.getBasicRemote().sendText(message.toJSONString());
                    } catch (IOException e) {
                        // A failed send is logged and the loop goes on to the remaining clients.
                        log.error("向客户端" + value.getId() + "推送日志失败", e);
                    }
                }
            }
        }
    }
}
