/*
 * Keeps OAuth state strings in Redis, each under the prefix sys::auth::state:: followed by the
 * caller's key, with an expiry. Writes go through the three-argument cache, whose timeout is in
 * milliseconds. get reads the value back, and containsKey judges presence from the key's remaining
 * time to live.
 */
package com.selbelor.modules.justauth.cache;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import me.zhyd.oauth.cache.AuthStateCache;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 基于Redis的AuthStateCache实现
 */
@Component
public class CustomRedisStateCache implements AuthStateCache {

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    private static final String REDIS_KEY = "sys::auth::state::";

    /**
     * Default timeout is 600 seconds, converted to milliseconds because the three-argument
     * overload passes it as milliseconds.
     */
    public void cache(String key, String value) {
        this.cache(key, value, TimeUnit.SECONDS.toMillis(600L));
    }

    @Override
    public void cache(String key, String value, long timeout) {
        this.redisTemplate.opsForValue().set(REDIS_KEY + key, value, timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public String get(String key) {
        return this.redisTemplate.opsForValue().get(REDIS_KEY + key);
    }

    public boolean containsKey(String key) {
        // Redis reports -2 for a missing key and -1 for a key without expiry, so only a key that
        // exists with time left counts as present.
        Long expire = this.redisTemplate.getExpire(REDIS_KEY + key,TimeUnit.MILLISECONDS);
        return expire > 0;
    }
}
