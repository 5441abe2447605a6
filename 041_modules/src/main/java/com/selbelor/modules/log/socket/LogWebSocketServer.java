/*
 * Keeps a registry of open log WebSocket connections keyed by session id and pushes JSON log
 * messages to every client in it. onOpen adds a session and onClose removes and closes it, while
 * the static sendLog walks the shared map from any thread.
 */
package com.selbelor.modules.log.socket;

import com.alibaba.fastjson2.JSONObject;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@ServerEndpoint(value = "/websocket/base/log")
@Slf4j
public class LogWebSocketServer {

    /**
     * Holds the session passed to onOpen on this instance; onClose and onMessage read it, so
     * onOpen must run first.
     */
    private Session session;

    /**
     * Static and concurrent so sendLog can iterate it while connections open and close on other
     * threads.
     */
    private static final Map<String, Session> clientMap = new ConcurrentHashMap<>();
    
    @OnOpen
    public void onOpen(Session session) {
        log.info("LogWebSocket连接成功:{}", session.getId());
        this.session = session;
        clientMap.put(session.getId(), session);
    }

    /**
     * 连接关闭
     */
    @OnClose
    public void onClose() throws IOException {
        // Try-with-resources closes the removed session, and does nothing if the id was absent and
        // remove returned null.
        try (Session removeSession = clientMap.remove(session.getId())) {
            log.info("客户端{}失去连接", session.getId());
        } finally {
            // A second guard closes the field's session if it is still open after the block.
            if (session != null && session.isOpen()) {
                session.close();
            }
        }
    }

    /**
     * 发生错误
     */
    @OnError
    public void onError(Session session, Throwable throwable) {
        log.error("连接:" + session.getId() + "发生错误", throwable);
    }

    /**
     * 服务端收到客户端发来的消息
     * @param message 客户端消息
     */
    @OnMessage
    public void onMessage(String message) {
        log.info("接收到客户端" + session.getId() + "传来的消息:" + message);
    }

    /**
     * 向所有在线客户端推送日志
     */
    public static void sendLog(JSONObject messageVO) {
        for (Map.Entry<String, Session> entry : clientMap.entrySet()) {
            Session value = entry.getValue();
            if (value != null && value.isOpen()) {
                // Locking on the session keeps concurrent sendLog callers from sending on the same
                // basic remote at once.
                synchronized (value) {
                    try {
                        // A failure here is only logged, so the loop goes on to the remaining
                        // clients.
                        value.getBasicRemote().sendText(messageVO.toJSONString());
                    } catch (IOException e) {
                        log.error("向客户端" + value.getId() + "推送日志失败", e);
                    }
                }
            }
        }
    }

}
