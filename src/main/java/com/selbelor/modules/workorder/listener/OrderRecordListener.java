package com.selbelor.modules.workorder.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.advice.websocket.AdviceRecordWebSocket;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;

/**
 * 工单沟通记录消息（Redis 主题 order-record-topic）：消息体是记录 JSON，id 为工单id，推送给打开该工单的页面。
 */
public class OrderRecordListener implements MessageListener {

    /**
     * The payload is decoded twice: Jackson unwraps the JSON string value, then fastjson parses
     * that text as the record object.
     */
    @Override
    public void onMessage(Message message, byte[] pattern) {
        // RedisUtil.publish writes the text as a JSON string value
        Object body = new GenericJackson2JsonRedisSerializer().deserialize(message.getBody());
        // A body that deserializes to null becomes null text, which parseObject turns into a null
        // object.
        String msgBody = body == null ? null : body.toString();
        JSONObject jsonObject = JSONObject.parseObject(msgBody);
        // A null or empty payload is dropped without pushing anything.
        if (jsonObject == null) {
            return;
        }
        // The unparsed text is forwarded unchanged, keyed by its id field; the bean is looked up
        // on every message.
        SpringContextUtils.getBean(AdviceRecordWebSocket.class).sendQuoteMessage(jsonObject.getString("id"), msgBody);
    }
}
