package com.selbelor.modules.socketIO.singleton;

import com.corundumstudio.socketio.SocketIOClient;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本进程的 socket.io 连接登记：会话ID -> 用户、会话ID -> 连接、事件 -> 订阅该事件的会话ID；
 * 连接时登记，断开时移除
 */
public final class SocketInstance {

    /**
     * Built eagerly at class load, so every caller in the process shares one registry.
     */
    private static final SocketInstance INSTANCE = new SocketInstance();

    private final Map<String, SocketUserBo> socketUsers = new ConcurrentHashMap<>();

    private final Map<String, SocketIOClient> socketClients = new ConcurrentHashMap<>();

    /**
     * Concurrent maps and key sets let socket threads subscribe and unsubscribe without extra
     * locking.
     */
    private final Map<String, Set<String>> eventClients = new ConcurrentHashMap<>();

    private SocketInstance() {
    }

    public static SocketInstance getSocketInstance() {
        return INSTANCE;
    }

    /**
     * 会话订阅事件
     */
    public void insertEventSocketClient(String event, String sessionId) {
        // computeIfAbsent creates the set atomically, so two first subscribers cannot lose one
        // another; adding a session twice changes nothing.
        eventClients.computeIfAbsent(event, k -> ConcurrentHashMap.newKeySet()).add(sessionId);
    }

    /**
     * 会话退订事件
     */
    public void remoteEventClient(String event, String sessionId) {
        // An emptied set stays in the map after its last session leaves.
        Set<String> sessions = eventClients.get(event);
        if (sessions != null) {
            sessions.remove(sessionId);
        }
    }

    /**
     * 订阅了某事件的会话ID
     */
    public Set<String> getEventClients(String event) {
        Set<String> sessions = eventClients.get(event);
        // Read-only but live: later subscribes and unsubscribes show up while iterating, and
        // iteration does not throw on concurrent changes.
        return sessions == null ? Collections.emptySet() : Collections.unmodifiableSet(sessions);
    }

    public void insertSocketUser(String sessionId, SocketUserBo socketUser) {
        // A second put for the same session replaces the earlier user.
        socketUsers.put(sessionId, socketUser);
    }

    public void remoteSocketUser(String sessionId) {
        socketUsers.remove(sessionId);
    }

    public SocketUserBo getSocketUser(String sessionId) {
        return socketUsers.get(sessionId);
    }

    /**
     * 全部在线用户：会话ID -> 用户（快照）
     */
    public Map<String, SocketUserBo> getSocketUserAll() {
        // Copy, so later logins and logouts do not change the returned map.
        return new LinkedHashMap<>(socketUsers);
    }

    public void insertSocketClient(String sessionId, SocketIOClient client) {
        socketClients.put(sessionId, client);
    }

    public void remoteClient(String sessionId) {
        socketClients.remove(sessionId);
    }

    public SocketIOClient getSocketClient(String sessionId) {
        return socketClients.get(sessionId);
    }
}
