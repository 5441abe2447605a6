/*
 * Stores OAuth state values for the third-party login flow in Redis under a fixed key prefix, each
 * with a time-to-live in seconds.
 */
package com.selbelor.modules.justauth.state;

import javax.annotation.Resource;

import java.util.concurrent.TimeUnit;

import me.zhyd.oauth.cache.AuthStateCache;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisStateCache implements AuthStateCache {

    @Resource
    private RedisTemplate<String, String> redisTemplate;

    private static final String REDIS_KEY = "srm:base:third_auth:state:";

    @Override
    public void cache(String key, String value) {
        cache(key, value, /* Default timeout is 60 seconds*/ 60);
    }

    @Override
    public void cache(String key, String value, long timeout) {
        redisTemplate.opsForValue().set(REDIS_KEY + key, value, timeout, TimeUnit.SECONDS);
    }

    @Override
    public String get(String key) {
        return redisTemplate.opsForValue().get(REDIS_KEY + key);
    }

    @Override
    public boolean containsKey(String key) {
        if (Boolean.FALSE.equals(redisTemplate.hasKey(REDIS_KEY + key))) {
            return false;
        }
        // A null from hasKey falls through to this check. Redis reports a negative TTL for a key
        // with no expiry or one already gone, so only keys with a positive remaining TTL count as
        // present.
        Long expire = redisTemplate.getExpire(REDIS_KEY + key, TimeUnit.SECONDS);
        if (null == expire) {
            return false;
        }
        return expire > 0;
    }
}
