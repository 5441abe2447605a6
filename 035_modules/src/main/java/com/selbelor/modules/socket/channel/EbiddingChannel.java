/*
 * Receives CHANNEL_EBIDDING socket events carrying JSON text, reads the sender's clientId and the
 * relationId group, and forwards the nested event payload through SocketUtil on the same channel
 * name. The route depends on which fields are present: a target role, a single target user, or
 * otherwise a broadcast to the group that leaves out the sender.
 */
package com.selbelor.modules.socket.channel;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.modules.socket.utils.SocketUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @desc socket 竞价通道数据监听
 */
@Component
public class EbiddingChannel {

    private final static Logger log = LoggerFactory.getLogger(EbiddingChannel.class);

    @Autowired
    private SocketUtil socketUtil;

    @OnEvent(value = "CHANNEL_EBIDDING")
    public void systemDataListener(String object) {
        JSONObject msgObject = JSONObject.parseObject(object);
        // Stops without forwarding anything when the text does not parse to a JSON object.
        if (msgObject == null) {
            return;
        }
        // 获取客户端clientId及relationId（频道）
        String clientId = msgObject.getString("clientId");
        String group = msgObject.getString("relationId");

        log.info("[socket消息]收到用户 ： {} 推送到系统频道的一条消息 :{}", clientId, msgObject.toJSONString());
        // The event field holds its own JSON string, so it is parsed a second time into a Map and
        // forwarded as is.
        Map event = JSONObject.parseObject(msgObject.getString("event"), Map.class);
        // This test runs on the raw message text, so toRole wins over toUser when both appear.
        if (object.contains("toRole")) {// 这里是用户角色，包括 采购商或者供应商
            String toUser = msgObject.getString("toRole");
            // Only the exact value "purchase" goes to purchasers; any other value, null included,
            // goes to suppliers.
            if ("purchase".equals(toUser)) {
                socketUtil.sendToPur(event, "CHANNEL_EBIDDING", group);
            } else {
                socketUtil.sendToSale(event, "CHANNEL_EBIDDING", group);
            }

        } else if (msgObject.containsKey("toUser")) {// 这里是消息to
            String toUser = msgObject.getString("toUser");
            // The argument order here is user, group, event, channel, unlike the other send calls.
            socketUtil.sendToOne(toUser, group, event, "CHANNEL_EBIDDING");

        } else {
            socketUtil.sendToAll(event, "CHANNEL_EBIDDING", group, clientId); //全频道广播 不包括发送者自己
        }

    }
}
