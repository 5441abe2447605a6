/*
 * Declares a Spring bean: a Redis listener container that delivers messages published on the
 * "send-log-topic" pattern to a new SendLogListener.
 */
package com.selbelor.modules.log.config;

import com.selbelor.modules.log.listener.SendLogListener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

@Configuration
public class LogListenerConfig {
    @Bean
    public RedisMessageListenerContainer logListenerContainer(RedisConnectionFactory redisConnectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        // Set before returning, because Spring initializes and starts the container as a bean, and
        // it needs this factory to open its subscription connection.
        container.setConnectionFactory(redisConnectionFactory);
        //注册监听器
        container.addMessageListener(new SendLogListener(), new PatternTopic("send-log-topic"));
        return container;
    }
}
