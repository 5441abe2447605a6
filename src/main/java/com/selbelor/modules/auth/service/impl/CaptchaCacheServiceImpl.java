/*
 * Backs the captcha library's cache interface with Redis, passing each set, exists, delete and get
 * call through to RedisUtil, with expiries in seconds.
 */
package com.selbelor.modules.auth.service.impl;

import com.anji.captcha.service.CaptchaCacheService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;

import org.springframework.stereotype.Service;

/**
 * 滑块验证码缓存接口实现
 */
@Service
public class CaptchaCacheServiceImpl implements CaptchaCacheService {

    @Override
    public void set(String key, String value, long expiresInSeconds) {
        // RedisUtil is fetched from the Spring context on each call here, as in the other methods.
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        redisUtil.set(key, value, expiresInSeconds);
    }

    @Override
    public boolean exists(String key) {
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        return redisUtil.hasKey(key);
    }

    @Override
    public void delete(String key) {
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        redisUtil.del(key);
    }

    @Override
    public String get(String key) {
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        // The value is cast to String, so only values stored through set read back cleanly.
        return (String) redisUtil.get(key);
    }

    @Override
    public String type() {
        // Reports this cache under the name redis.
        return "redis";
    }

}
