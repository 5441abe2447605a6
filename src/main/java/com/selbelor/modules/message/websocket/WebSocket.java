/*
 * One static concurrent map, shared by every endpoint instance, holds at most one session per user
 * id. onOpen writes to it, onClose removes its own entry, and sendOneMessage reads from it. A
 * second connection for the same user overwrites the first entry, so pushes reach only the newest
 * session.
 */
package com.selbelor.modules.message.websocket;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.springframework.stereotype.Component;

import lombok.extern.slf4j.Slf4j;

/**
 * 站内消息推送：前端以用户id建立连接，新消息到达时推送给该用户
 * <p>
 * 每个连接由容器创建一个端点实例，已连接的会话按用户id保存在共享的表中。
 */
@Slf4j
@Component
@ServerEndpoint("/websocket/{userId}")
public class WebSocket {

    /**
     * 用户id -> 会话
     */
    private static final Map<String, Session> SESSION_POOL = new ConcurrentHashMap<>();

    /**
     * 本端点实例对应的会话
     */
    private Session session;

    @OnOpen
    public void onOpen(Session session, @PathParam("userId") String userId) {
        this.session = session;
        SESSION_POOL.put(userId, session);
        log.info("【websocket消息】有新的连接，用户：{}，总数为：{}", userId, SESSION_POOL.size());
    }

    @OnClose
    public void onClose(@PathParam("userId") String userId) {
        // The two-argument remove deletes only if the mapped session is still this instance's.
        // When the same user has reconnected, closing the old connection leaves the newer session
        // registered.
        SESSION_POOL.remove(userId, this.session);
        log.info("【websocket消息】连接断开，用户：{}，总数为：{}", userId, SESSION_POOL.size());
    }

    @OnError
    public void onError(Session session, Throwable error) {
        // Only logs the error; the map entry is left as it is.
        log.error("【websocket消息】连接出错：{}", error.getMessage());
    }

    /**
     * 推送给一个用户；用户不在线时不推送
     */
    public void sendOneMessage(String userId, String message) {
        Session session = SESSION_POOL.get(userId);
        if (session == null || !session.isOpen()) {
            return;
        }
        try {
            // Locking on the session stops two threads from writing on the same blocking remote at
            // once, which that remote can reject while a send is still in progress.
            synchronized (session) {
                session.getBasicRemote().sendText(message);
            }
        } catch (IOException e) {
            // The failure is logged and not rethrown, so callers cannot tell a failed push from a
            // delivered one.
            log.error("【websocket消息】推送给用户 {} 失败：{}", userId, e.getMessage());
        }
    }
}
