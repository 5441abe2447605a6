/*
 * Provides a lock shared across nodes, stored as a Redis key through RedisUtil, and remembers in
 * HELD the owner id this process used for each key. tryRlock builds an owner id from the thread id
 * and a random UUID, converts seconds to milliseconds and records the id only on success. unRlock
 * releases only when the current thread's id prefix matches, and it passes the same id to
 * releaseDistributedLock.
 */
package com.selbelor.common.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 分布式锁：锁是 Redis 中的一个键（SET NX，带有效期），各节点共用；持锁者是加锁的线程，解锁只删自己持有的锁
 */
public final class RedissonUtil {

    /**
     * 未指定有效期时锁的有效期（秒）
     */
    private static final long DEFAULT_LEASE_SECONDS = 30 * 60L;

    /**
     * 本进程持有的锁：锁键 -> 持有者标识（线程ID:随机值）
     */
    private static final Map<String, String> HELD = new ConcurrentHashMap<>();

    private RedissonUtil() {
    }

    /**
     * 加锁，有效期 30 分钟
     *
     * @param key 锁键
     * @param waitSeconds 拿不到锁时最长等待（秒）
     * @return 是否拿到锁
     */
    public static boolean tryRlock(String key, long waitSeconds) {
        return tryRlock(key, waitSeconds, DEFAULT_LEASE_SECONDS);
    }

    /**
     * 加锁
     *
     * @param key 锁键
     * @param waitSeconds 拿不到锁时最长等待（秒）
     * @param leaseSeconds 锁的有效期（秒），到期自动释放
     * @return 是否拿到锁
     */
    public static boolean tryRlock(String key, long waitSeconds, long leaseSeconds) {
        // Thread 42, for example, gives "42:" followed by a UUID. The random part keeps ids
        // distinct when thread ids collide across nodes.
        String requestId = Thread.currentThread().getId() + ":" + UUID.randomUUID();
        boolean locked = SpringContextUtils.getBean(RedisUtil.class).tryLockWithTimeout(key, requestId,
                TimeUnit.SECONDS.toMillis(leaseSeconds), TimeUnit.SECONDS.toMillis(waitSeconds));
        if (locked) {
            // A later successful lock of the same key in this process replaces the stored id.
            HELD.put(key, requestId);
        }
        return locked;
    }

    /**
     * 解锁；只有本进程中加锁的线程能解开
     *
     * @param key 锁键
     */
    public static void unRlock(String key) {
        String requestId = HELD.get(key);
        // The trailing colon stops thread 4 from matching an id of thread 42. An unknown key, or a
        // lock held by another thread, returns silently.
        if (requestId == null || !requestId.startsWith(Thread.currentThread().getId() + ":")) {
            return;
        }
        HELD.remove(key);
        SpringContextUtils.getBean(RedisUtil.class).releaseDistributedLock(key, requestId);
    }
}
