/*
 * Runs a websocket endpoint that groups connections by subpackage id in a shared static map and
 * relays open-bid messages among them. A connection registers on open and is removed by its random
 * id on close. A text message is either a heartbeat that is echoed back, or a JSON record that is
 * saved when it is new and then broadcast to every open connection of that subpackage.
 */
package com.selbelor.modules.tender.openbid.websocket;

import cn.hutool.core.lang.UUID;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.vo.TenderOnlineWebSocketVO;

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

@Slf4j
@Component
@ServerEndpoint("/websocket/tender/online/{subpackageId}/{elsAccount}")
public class TenderOnlineWebSocket {

    private Session session;

    private String subpackageId;

    private String elsAccount;

    private String subElsAccount;

    /**
     * Random per-connection key that onClose filters on, so two connections for the same account
     * are still told apart.
     */
    private String id;


    /**
     * key: subpackageId 信息隔离
     */
    private static Map<String, List<TenderOnlineWebSocket>> clientMap = new ConcurrentHashMap<>();

    @OnOpen
    public void onOpen(Session session, @PathParam("subpackageId") String subpackageId, @PathParam("elsAccount") String elsAccount) {
        try {
            this.session = session;
            this.subpackageId = subpackageId;
            // The path account must be two parts joined by an underscore, e.g. "A_B" gives
            // elsAccount A and subElsAccount B; without an underscore split[1] throws, the catch
            // only logs it, and the connection is never added to the map.
            String[] split = elsAccount.split("_");
            this.elsAccount = split[0];
            this.subElsAccount = split[1];
            this.id = UUID.randomUUID().toString();
            log.info("账号{},建立连接",elsAccount);
            // compute runs atomically per key and stores a fresh copy of the list, so a broadcast
            // already iterating the old list is unaffected.
            clientMap.compute(subpackageId, (key, existing) -> {
                List<TenderOnlineWebSocket> clients = existing == null ? new ArrayList<>() : new ArrayList<>(existing);
                clients.add(this);
                return clients;
            });
        } catch (Exception e) {
            log.error("【TenderOnlineWebSocket消息】建立连接异常", e);
        }
    }

    @OnClose
    public void onClose() {
        try {
            List<TenderOnlineWebSocket> clients = clientMap.get(subpackageId);
            if (clients != null) {
                // Builds a new list without this connection's id and puts it back; the list may
                // end up empty, but the key stays in the map.
                List<TenderOnlineWebSocket> result = clients.stream().filter(socket -> !id.equals(socket.id)).collect(Collectors.toList());
                clientMap.put(subpackageId, result);
            }
            log.info("【TenderOnlineWebSocket消息】连接断开");
        } catch (Exception e) {
            log.error("【TenderOnlineWebSocket消息】断开连接异常", e);
        }
    }

    @OnMessage
    public void onMessage(String message) {
        try {
            // 心跳检查
            if ("heartCheck".equals(message)) {
                log.info("收到{}心跳信息！", session.getRequestURI().toString());
                // Heartbeats are echoed unchanged and skip the service entirely; the finally block
                // still runs and clears the context.
                session.getAsyncRemote().sendText(message);
                return;
            }
            // 接收发送方提交的报价信息
            PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService = SpringUtil.getBean(PurchaseTenderProjectOpenInfoRecordsService.class);
            TenderOnlineWebSocketVO tenderOnlineWebSocketVO = null;
            try {
                tenderOnlineWebSocketVO = FastJsonUtils.toBean(message, TenderOnlineWebSocketVO.class);
            }catch (Exception e){
                log.error("消息格式不对：{},消息内容：{}",e.getMessage(),message);
                // Unparseable input is echoed back to the sender only, with nothing saved or
                // broadcast.
                session.getAsyncRemote().sendText(message);
                return;
            }


            // The step, check type and process type from the message are placed in the context
            // before the service calls below, and the finally block clears them on every exit
            // path.
            TenderFlagInjectionContext.setTenderCurrentStep(tenderOnlineWebSocketVO.getCurrentStep());
            TenderFlagInjectionContext.setTenderCheckType(tenderOnlineWebSocketVO.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(tenderOnlineWebSocketVO.getProcessType());

            // 查询当前分包已有的开标信息记录
            List<PurchaseTenderProjectOpenInfoRecords> projectOpenInfoRecordsList =  projectOpenInfoRecordsService.queryOpenInfoRecordsSignMessageBySubpackageId(subpackageId, elsAccount);
            // 数据判断不允许存在重复数据
            if (!projectOpenInfoRecordsList.isEmpty()) {
                TenderOnlineWebSocketVO finalTenderOnlineWebSocketVO = tenderOnlineWebSocketVO;
                // A message whose content equals any stored record's content for this subpackage
                // and account counts as a duplicate; the sender only gets a heartbeat, and nothing
                // is saved or broadcast.
                long count = projectOpenInfoRecordsList.parallelStream().filter(projectOpenInfoRecords ->
                        finalTenderOnlineWebSocketVO.getMessageContent().equals(projectOpenInfoRecords.getContent())).count();
                if (count > 0L) {
                    // 重复消息不落库，仅回复心跳
                    session.getAsyncRemote().sendText("heartCheck");
                    return;
                }
            }
            // 落库
            PurchaseTenderProjectOpenInfoRecords purchaseTenderProjectOpenInfoRecords = new PurchaseTenderProjectOpenInfoRecords();
            purchaseTenderProjectOpenInfoRecords.setElsAccount(elsAccount);
            // The saved subpackage id comes from the message body, while the lookup above and the
            // broadcast below use the subpackage id from the path.
            purchaseTenderProjectOpenInfoRecords.setSubpackageId(tenderOnlineWebSocketVO.getSubpackageId());
            purchaseTenderProjectOpenInfoRecords.setContent(tenderOnlineWebSocketVO.getMessageContent());
            purchaseTenderProjectOpenInfoRecords.setCheckType(tenderOnlineWebSocketVO.getCheckType());
            purchaseTenderProjectOpenInfoRecords.setProcessType(tenderOnlineWebSocketVO.getProcessType());
            purchaseTenderProjectOpenInfoRecords.setCurrentStep(tenderOnlineWebSocketVO.getCurrentStep());
            projectOpenInfoRecordsService.save(purchaseTenderProjectOpenInfoRecords);
            // 发送 websocket 消息
            sendQuoteMessage(subpackageId,JSON.toJSONString(purchaseTenderProjectOpenInfoRecords));
        } finally {
            TenderFlagInjectionContext.clear();
        }

    }

    /**
     * 给指定的标段发送消息
     */
    public void sendQuoteMessage(String subpackageId, String messageContent) {
        // Reads the current list without locking; because map lists are only ever replaced, this
        // loop walks a stable snapshot. Closed or unset sessions are skipped here, not removed;
        // removal happens only in onClose.
        List<TenderOnlineWebSocket> clients = clientMap.get(subpackageId);
        if(clients == null || clients.isEmpty()) {
            return;
        }
        for(TenderOnlineWebSocket tenderOnlineWebSocket : clients) {
            if(tenderOnlineWebSocket.session == null || !tenderOnlineWebSocket.session.isOpen()) {
                continue;
            }
            log.info("给{}{}-发送消息-{}",tenderOnlineWebSocket.elsAccount,tenderOnlineWebSocket.subElsAccount,messageContent);
            tenderOnlineWebSocket.session.getAsyncRemote().sendText(messageContent);
        }
    }
}
