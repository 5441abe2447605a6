package com.selbelor.modules.common.utils;

import org.apache.commons.lang3.StringUtils;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.redisson.config.SingleServerConfig;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Redisson 客户端：连接 spring.redis 所配的单机 Redis；已有 RedissonClient 时不再创建
 */
@Configuration
public class RedissonConfig {

    /**
     * Unset properties fall back to a local Redis on 6379, database 0.
     */
    @Value("${spring.redis.host:127.0.0.1}")
    private String host;
    @Value("${spring.redis.port:6379}")
    private int port;
    @Value("${spring.redis.password:}")
    private String password;
    @Value("${spring.redis.database:0}")
    private int database;

    /**
     * shutdown runs when the context closes, freeing Redisson's connections and threads.
     */
    @Bean(destroyMethod = "shutdown")
    @ConditionalOnMissingBean(RedissonClient.class)
    public RedissonClient redissonClient() {
        Config config = new Config();
        SingleServerConfig server = config.useSingleServer()
                .setAddress("redis://" + host + ":" + port)
                .setDatabase(database);
        // A blank password leaves none set, for a server without auth.
        if (StringUtils.isNotBlank(password)) {
            server.setPassword(password);
        }
        return Redisson.create(config);
    }
}
