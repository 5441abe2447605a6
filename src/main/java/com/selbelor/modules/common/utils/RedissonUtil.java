/*
 * Wraps a Redisson client in non-blocking distributed-lock helpers that either take a named lock
 * at once or report failure. The configuration loads only when Redisson's RLock is on the
 * classpath, and it imports RedissonConfig for the client. Callers take a lock through one of the
 * lock overloads, do their work, then pass the returned lock to unLock.
 */
package com.selbelor.modules.common.utils;

import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.util.Assert;

/**
 * 基于 Redisson 的分布式锁实现工具类
 */
@Configuration
@ConditionalOnClass(RLock.class)
@Import({RedissonConfig.class})
public class RedissonUtil {
    private static final Logger log = LoggerFactory.getLogger(RedissonUtil.class);

    @Autowired
    private RedissonClient redissonClient;

    /**
     * 非阻塞方式获取锁，获取失败返回 null
     * @param key
     * @return
     */
    public RLock lock(String key) {
        RLock lock = redissonClient.getLock(key);
        try {
            // A zero wait time means the call never waits. With no lease time given, Redisson
            // keeps renewing the lock while its holder runs, so it stays held until unlocked.
            boolean result = lock.tryLock(0, TimeUnit.SECONDS);
            if (result) {
                return lock;
            }
        } catch (InterruptedException e) {
            log.error("获取锁失败", e);
        }

        return null;
    }

    /**
     * 非阻塞方式获取锁 传⼊超时释放的时间，获取失败返回 null
     * @param key
     * @param time 过期时间
     */
    public RLock lock(String key, Long time) {
        RLock lock = redissonClient.getLock(key);
        try {
            // Only InterruptedException is caught, so a non-positive time throws
            // IllegalArgumentException to the caller, and a null time fails on unboxing.
            Assert.isTrue(time > 0, "锁必须设置过期时间");
            // The lease is in seconds. With time 30, the lock is released after 30 seconds even if
            // unLock is never called.
            boolean result = lock.tryLock(0, time, TimeUnit.SECONDS);
            if (result) {
                return lock;
            }
        } catch (InterruptedException e) {
            log.error("获取锁失败", e);
        }
        return null;
    }

    /**
     * 尝试获取锁 传⼊超时释放的时间
     * @param lock 锁
     * @param time 过期时间
     */
    public boolean lock(RLock lock, Long time) throws InterruptedException {
        // Unlike the key-based overloads, this one works on an existing lock object and lets
        // InterruptedException reach the caller.
        return lock.tryLock(0, time, TimeUnit.SECONDS);
    }

    /**
     * 解锁
     *
     * @param lock
     */
    public void unLock(RLock lock) {
        try {
            // The isHeldByCurrentThread check turns a call with null, an expired lock, or a lock
            // held by another thread into a no-op instead of an unlock error.
            if (null != lock && lock.isLocked() && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        } catch (Exception e) {
            log.error("释放锁失败:" +lock.getName());
        }
    }

}
