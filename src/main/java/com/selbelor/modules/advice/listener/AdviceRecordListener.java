/*
 * Relays Redis pub/sub messages to websocket clients: each message body is turned back into a JSON
 * string, its "id" field is read, and the whole text is pushed through AdviceRecordWebSocket to
 * that id.
 */
package com.selbelor.modules.advice.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.advice.websocket.AdviceRecordWebSocket;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;

public class AdviceRecordListener implements MessageListener {

    @Override
    public void onMessage(Message message, byte[] bytes) {
        // The publisher must have written a String with JDK serialization; any other payload type
        // fails this cast.
        String msgBody = (String) new JdkSerializationRedisSerializer().deserialize(message.getBody());
        JSONObject jsonObject = JSONObject.parseObject(msgBody);
        // The websocket bean is fetched from the Spring context on every message rather than held
        // in a field.
        AdviceRecordWebSocket adviceRecordWebSocket = SpringContextUtils.getBean(AdviceRecordWebSocket.class);
        adviceRecordWebSocket.sendQuoteMessage(jsonObject.getString("id"), msgBody);
    }
}
