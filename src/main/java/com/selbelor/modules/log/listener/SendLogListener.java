/*
 * Receives a Redis message, deserializes its body with JDK serialization into a fastjson
 * JSONObject, and passes it to LogWebSocketServer.sendLog, which pushes it to every open log
 * websocket client.
 */
package com.selbelor.modules.log.listener;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.log.socket.LogWebSocketServer;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;

public class SendLogListener implements MessageListener {
    @Override
    public void onMessage(Message message, byte[] pattern) {
        //转换数据
        try {
            // The cast throws ClassCastException unless the publisher serialized a JSONObject.
            JSONObject  messageVO = (JSONObject) new JdkSerializationRedisSerializer().deserialize(message.getBody());
            //日志发送到所有在线客户端
            LogWebSocketServer.sendLog(messageVO);
        } catch (Exception e) {
            // Any failure is printed to standard output and the message is dropped.
            System.out.println("" + e);
        }
    }
}
