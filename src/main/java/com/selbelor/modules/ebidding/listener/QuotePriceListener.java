/*
 * Handles Redis pub/sub messages whose body is a purchase e-bidding id. It first passes the id to
 * OnlineWebSocket, then sends Socket.IO "channelEbidding" events to every connected client whose
 * role is "pur" and whose business id equals that id. Each such client gets two events in order:
 * the bare id, then a map with relationId, time, code 205 and a message.
 */
package com.selbelor.modules.ebidding.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SocketClientUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ebidding.websocket.OnlineWebSocket;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;

@Slf4j
public class QuotePriceListener implements MessageListener {

    @Override
    public void onMessage(Message message, byte[] bytes) {
        // The body is read as Jackson JSON, so the publisher must write the id with a compatible
        // JSON serializer.
        RedisSerializer<Object> valueSerializer = new GenericJackson2JsonRedisSerializer();
        // A body that deserializes to anything other than a String throws ClassCastException here.
        String purchaseHeadId = (String) valueSerializer.deserialize(message.getBody());
        log.info("[quotePriceTopic]竞价报价监听到消息-处理开始，竞价ID为[{}]", purchaseHeadId);
        OnlineWebSocket onlineWebSocket = SpringContextUtils.getBean(OnlineWebSocket.class);
        onlineWebSocket.sendQuoteMessage(purchaseHeadId);
        
        //-----------------------------------------SocketIO方式通知-----------------------------------
        List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();

        log.info("QuotePriceListener获取的clientAll为："+ JSONObject.toJSONString(clientAll));
        List<SocketUserBo> collect = clientAll.stream().filter(clients -> "pur".equals(clients.getRole()))
                .collect(Collectors.toList());
        for (SocketUserBo clients : collect) {
            // Calls equals on the id itself, so a null id throws once any "pur" client is
            // connected.
            if (purchaseHeadId.equals(clients.getBusinessId())){
                clients.getClient().sendEvent("channelEbidding",purchaseHeadId);
            }
        }
        // Second payload for the same clients, carrying the id as relationId together with code
        // 205 and the current time.
        Map<String,Object> mapMsg = new HashMap<>();
        mapMsg.put("relationId", purchaseHeadId);
        mapMsg.put("time", new Date());
        mapMsg.put("code", 205);
        mapMsg.put("message", "[quotePriceTopic]竞价报价监听到消息-处理开始，竞价ID为[{"+ purchaseHeadId+"}]");

        // Same filter as collect, so each matching client receives the map right after the bare
        // id.
        List<SocketUserBo> collect2 = clientAll.stream().filter(clients -> "pur".equals(clients.getRole()))
                .collect(Collectors.toList());
        for (SocketUserBo clients : collect2) {
            if (purchaseHeadId.equals(clients.getBusinessId())){
                clients.getClient().sendEvent("channelEbidding",mapMsg);
            }
        }

        log.info("[quotePriceTopic]竞价报价监听到消息-处理结束，竞价ID为[{}]", purchaseHeadId);
    }
}
