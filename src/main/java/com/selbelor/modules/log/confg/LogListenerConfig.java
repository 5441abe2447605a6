/*
 * Registers a Redis listener container that delivers messages on the log channel, whose name is
 * suffixed with the environment id, to a SendLogListener.
 */
package com.selbelor.modules.log.confg;

import com.selbelor.common.util.ConfigUtil;
import com.selbelor.modules.log.listener.SendLogListener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;

@Configuration
public class LogListenerConfig {

    /**
     * The container uses the application's RedisConnectionFactory. Spring starts it as a managed
     * bean, so the listener receives messages once the context is running.
     */
    @Bean
    public RedisMessageListenerContainer logListenerContainer(RedisConnectionFactory redisConnectionFactory) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        // 将监听器和频道绑定起来  多个环境共用一个redis  通过不同的环境id区分不同的频道
        container.addMessageListener(new SendLogListener(),new PatternTopic("send-log-topic"+ ConfigUtil.getEnvId()));
        return container;
    }

}
