package com.selbelor.modules.advice.websocket;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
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
 * 沟通记录推送：页面按单据id（投诉建议单、工单）订阅，新的沟通记录推送给该单据的所有订阅者。
 */
@Slf4j
@Component
@ServerEndpoint("/websocket/adviceRecord/{id}")
public class AdviceRecordWebSocket {

    /**
     * Subscribers per document id; both levels are concurrent, so a push can iterate while pages
     * join or leave.
     */
    private static final Map<String, Set<Session>> SESSION_POOL = new ConcurrentHashMap<>();

    @OnOpen
    public void onOpen(Session session, @PathParam("id") String id) {
        // Several pages may watch one document; each adds its own session to that id's set.
        SESSION_POOL.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(session);
    }

    @OnClose
    public void onClose(Session session, @PathParam("id") String id) {
        Set<Session> sessions = SESSION_POOL.get(id);
        if (sessions != null) {
            sessions.remove(session);
            // The empty set is dropped so ids with no page open do not stay in the pool.
            if (sessions.isEmpty()) {
                SESSION_POOL.remove(id);
            }
        }
    }

    @OnError
    public void onError(Session session, Throwable error) {
        log.error("【websocket消息】沟通记录连接出错：{}", error.getMessage());
    }

    /**
     * 把一条沟通记录推送给订阅该单据的页面；没有订阅者时不推送。
     */
    public void sendQuoteMessage(String id, String message) {
        Set<Session> sessions = SESSION_POOL.get(id);
        if (sessions == null) {
            return;
        }
        for (Session session : sessions) {
            if (!session.isOpen()) {
                continue;
            }
            try {
                // The basic remote is blocking and not meant for concurrent sends, so pushes to
                // one session go through one at a time.
                synchronized (session) {
                    session.getBasicRemote().sendText(message);
                }
            } catch (IOException e) {
                // A failed send is only logged; the loop goes on to the other subscribers.
                log.error("【websocket消息】沟通记录推送失败：{}", e.getMessage());
            }
        }
    }
}
