package com.selbelor.modules.ebidding.listener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

/**
 * Subscribes the e-bidding quote listener to the Redis channel "quote-price-topic", on which the
 * quote, dutch-auction and refusal steps of an e-bidding publish its id.
 */
@Configuration
public class QuotePriceListenerConfig {

    /**
     * The container is a bean so that the application context starts and stops it; a container
     * built outside the context would never start and would deliver no messages.
     */
    @Bean
    public RedisMessageListenerContainer quotePriceListenerContainer(RedisConnectionFactory redisConnectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        // The listener is created with new rather than taken from the context, so Spring injects
        // nothing into it. The pattern has no wildcards, so it matches only this exact channel.
        container.addMessageListener(new QuotePriceListener(), new PatternTopic("quote-price-topic"));
        return container;
    }
}
