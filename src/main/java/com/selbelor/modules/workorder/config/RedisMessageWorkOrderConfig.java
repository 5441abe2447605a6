/*
 * Registers a Redis listener container that passes every message published on the
 * order-record-topic channel to an OrderRecordListener, using the application's
 * RedisConnectionFactory.
 */
package com.selbelor.modules.workorder.config;

import com.selbelor.modules.workorder.listener.OrderRecordListener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

@Configuration
public class RedisMessageWorkOrderConfig {

    @Bean("orderRecordTopic")
    public RedisMessageListenerContainer redisMessageListenerContainer(RedisConnectionFactory redisConnectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        // PatternTopic subscribes by pattern, and with no wildcard characters it matches only this
        // exact channel name. The listener is built directly with new rather than taken from the
        // Spring context.
        container.addMessageListener(new OrderRecordListener(), new PatternTopic("order-record-topic"));
        return container;
    }
}
