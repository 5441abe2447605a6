/*
 * Stores OAuth state values in Redis for JustAuth, each under a fixed key prefix plus the given
 * key, with a 60-second lifetime when no timeout is given; ThirdAuthUtil hands this bean to every
 * AuthRequestBuilder it creates.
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
        this.cache(key, value, 60L);
    }

    @Override
    public void cache(String key, String value, long timeout) {
        // The timeout is always read as seconds, and the prefix is added on every read and write.
        redisTemplate.opsForValue().set(REDIS_KEY+key, value, timeout, TimeUnit.SECONDS);
    }

    @Override
    public String get(String key) {
        return redisTemplate.opsForValue().get(REDIS_KEY+key);
    }

    @Override
    public boolean containsKey(String key) {
        return redisTemplate.hasKey(REDIS_KEY+key);
    }
}
