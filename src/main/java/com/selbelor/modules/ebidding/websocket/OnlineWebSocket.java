/*
 * Keeps a list of open WebSocket connections for each purchase head and pushes a notice to them.
 * Each connection opened on /websocket/online/{purchaseHeadId}/{elsAccount} stores its session and
 * a random id. It is then added to the static clientMap list for its purchaseHeadId, and onClose
 * replaces that list with one that lacks the matching id. sendQuoteMessage reads the same map and
 * sends the id as text to every still-open session in the list, so callers must pass the exact
 * purchaseHeadId string that clients used in their URL.
 */
package com.selbelor.modules.ebidding.websocket;

import cn.hutool.core.lang.UUID;

import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
@ServerEndpoint(value = "/websocket/online/{purchaseHeadId}/{elsAccount}")
public class OnlineWebSocket {

    private Session session;
    private String purchaseHeadId;
    private String elsAccount;
    /**
     * Random for each connection; onClose removes by this id, so two connections with the same
     * purchaseHeadId and elsAccount are still told apart.
     */
    private String id;
    /**
     * Static, so all connection instances share it: the key is purchaseHeadId and the value is the
     * connections opened on it. Entries are only ever replaced, never removed, so a head whose
     * clients have all closed keeps an empty list.
     */
    private static Map<String, List<OnlineWebSocket>> clientMap = new ConcurrentHashMap<>();

    @OnOpen
    public void onOpen(Session session,
                       @PathParam(value = "purchaseHeadId") String purchaseHeadId,
                       @PathParam(value = "elsAccount") String elsAccount) {
        try {
            this.session = session;
            this.purchaseHeadId = purchaseHeadId;
            this.elsAccount = elsAccount;
            this.id = UUID.randomUUID().toString();

            // 每个采购单用一个list维护其下的所有连接
            List<OnlineWebSocket> clients = clientMap.get(purchaseHeadId) == null
                    ? new ArrayList<>()
                    : clientMap.get(purchaseHeadId);
            clients.add(this);

            // Needed when the list was just created; for an existing list it stores the same
            // object again.
            clientMap.put(purchaseHeadId, clients);
        } catch (Exception e) {
            log.error("【OnlineWebSocket消息】建立连接异常", e);
        }
    }

    @OnClose
    public void onClose() {
        try {
            List<OnlineWebSocket> clients = clientMap.get(purchaseHeadId);
            if (clients != null) {
                // Builds a new list and swaps it in instead of removing in place, so the old list
                // stays unchanged for any loop already reading it; for example [A, B, C] with B
                // closing becomes [A, C].
                List<OnlineWebSocket> result = clients.stream().filter(onlineWebSocket -> !this.id.equals(onlineWebSocket.id)).collect(Collectors.toList());
                clientMap.put(purchaseHeadId, result);
            }
            log.info("【OnlineWebSocket消息】连接断开");
        } catch (Exception e) {
            log.error("【OnlineWebSocket消息】断开连接异常", e);
        }
    }

    @OnMessage
    public void onMessage(String message) {
        // Echoes the text back to the sender only; other connections on the same head receive
        // nothing.
        session.getAsyncRemote().sendText(message);
    }

    /***
     * 向前端用户发消息
     * @param purchaseHeadId
     */
    public void sendQuoteMessage(String purchaseHeadId) {
        // Random key used only to tie together the log lines of this one call.
        String key = UUID.randomUUID().toString();
        log.info("[quotePriceTopic]websocket发送消息开始，key为[{}]，purchaseHeadId为[{}]", key, purchaseHeadId);
        List<OnlineWebSocket> clients = clientMap.get(purchaseHeadId);
        log.info("[quotePriceTopic]websocket发送消息开始，key为[{}]，purchaseHeadId为[{}]，clients的size为[{}]", key, purchaseHeadId, clients == null ? null : clients.size());
        // With no entry or an empty list, nothing is sent and only the start and end lines are
        // logged.
        if (clients != null && !clients.isEmpty()) {
            for (OnlineWebSocket socket : clients) {
                // 循环发送给每个前端用户
                if (socket.session != null && socket.session.isOpen()) {
                    log.info("[quotePriceTopic]websocket正在发送消息，key为[{}]，消息内容为[{}]", key, purchaseHeadId);
                    // The payload is the purchaseHeadId itself; the async send returns at once and
                    // its result is not checked here.
                    socket.session.getAsyncRemote().sendText(purchaseHeadId);
                } else {
                    log.info("[quotePriceTopic]websocket发送消息开始，key为[{}]，purchaseHeadId为[{}]，socket.session为空或者close", key, purchaseHeadId);
                }
            }
        }
        log.info("[quotePriceTopic]websocket结束发送消息，key为[{}]，purchaseHeadId为[{}]", key, purchaseHeadId);
    }

}
