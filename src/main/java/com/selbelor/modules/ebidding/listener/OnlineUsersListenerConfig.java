package com.selbelor.modules.ebidding.listener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

/**
 * Subscribes the e-bidding online users listener to the Redis channel "online-users-topic", on which
 * the id of an e-bidding whose online suppliers changed is published.
 */
@Configuration
public class OnlineUsersListenerConfig {

    @Bean
    public RedisMessageListenerContainer onlineUsersListenerContainer(RedisConnectionFactory redisConnectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        // The name has no wildcards, so the pattern matches only that channel. The listener is
        // created with new, not as a Spring bean, so Spring injects nothing into it.
        container.addMessageListener(new OnlineUsersListener(), new PatternTopic("online-users-topic"));
        return container;
    }
}
