/*
 * Stores OAuth state values in Redis under a fixed key prefix with a millisecond TTL; @Primary
 * makes Spring prefer it over other AuthStateCache beans.
 */
package com.selbelor.modules.justauth.cache;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import me.zhyd.oauth.cache.AuthStateCache;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * @Description: 自定义实现 授权状态cache
 */
@Primary
@Component
public class CustomRedisStateCache implements AuthStateCache {

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    private static final String REDIS_KEY = "sys::auth::state::";

    @Override
    public void cache(String key, String value) {
        // The default TTL of 30 × 60 × 1000 = 1,800,000 ms is 30 minutes.
        cache(key, value, 30 * 60 * 1000);
    }

    @Override
    public void cache(String key, String value, long timeout) {
        redisTemplate.opsForValue().set(REDIS_KEY+key, value, timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public String get(String key) {
        return redisTemplate.opsForValue().get(REDIS_KEY+key);
    }

    @Override
    public boolean containsKey(String key) {
        // Redis reports -2 for a missing key and -1 for a key with no expiry, so both count as
        // absent; entries written by cache always carry a TTL.
        Long expire = redisTemplate.getExpire(REDIS_KEY+key, TimeUnit.MILLISECONDS);
        return expire > 0;
    }
}
