package com.selbelor.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * 表字段长度缓存用的Redis：键为字符串，值按JDK序列化保存，读出时仍是原来的类型
 * （srm:length:table 下每张表一个 {@code List<EntityTableFieldDto>}）。
 */
@Configuration
public class TableEntityRedisConfig {

    @Bean("tableEntityRedisTemplate")
    public RedisTemplate<String, Object> tableEntityRedisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        StringRedisSerializer keySerializer = new StringRedisSerializer();
        // Classes are resolved with the application's class loader, so a stored list reads back as
        // the same EntityTableFieldDto class.
        JdkSerializationRedisSerializer valueSerializer = new JdkSerializationRedisSerializer(getClass().getClassLoader());
        template.setKeySerializer(keySerializer);
        template.setHashKeySerializer(keySerializer);
        template.setValueSerializer(valueSerializer);
        template.setHashValueSerializer(valueSerializer);
        template.afterPropertiesSet();
        return template;
    }

    @Bean
    public RedisMessageListenerContainer tableEntityListenerContainer(RedisConnectionFactory connectionFactory,
                                                                      TableEntityLengthCache tableEntityLengthCache) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(connectionFactory);
        // Every running instance subscribes to the channel, so one message makes each of them
        // rewrite the shared hash.
        container.addMessageListener(tableEntityLengthCache, TableEntityLengthCache.REFRESH_TOPIC);
        return container;
    }
}
