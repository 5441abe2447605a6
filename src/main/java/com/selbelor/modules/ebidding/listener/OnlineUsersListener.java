/*
 * Handles Redis pub/sub messages by deserializing each message body, via JDK serialization, into a
 * String.
 */
package com.selbelor.modules.ebidding.listener;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;

public class OnlineUsersListener implements MessageListener {

    @Override
    public void onMessage(Message message, byte[] bytes) {
        // The cast throws ClassCastException if the publisher serialized anything other than a
        // String.
        String purchaseHeadId = (String)new JdkSerializationRedisSerializer().deserialize(message.getBody());

    }
}
