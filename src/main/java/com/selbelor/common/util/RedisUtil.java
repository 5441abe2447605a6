package com.selbelor.common.util;

import com.alibaba.fastjson.support.spring.GenericFastJsonRedisSerializer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.RedisStringCommands;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.data.redis.core.types.Expiration;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

/**
 * Redis 工具类
 * <p>
 * 键为字符串；值用 fastjson 带类型序列化，取出时还原成存入时的类型（JSONObject 存入取出仍是 JSONObject）。
 * 计数器（incr/setIncr/get2）按纯数字字符串存放。时间参数除锁以外单位都是秒。
 */
@Component
public class RedisUtil {

    private static final Logger log = LoggerFactory.getLogger(RedisUtil.class);

    /** 只有锁的持有者（requestId 相同）才删除锁 */
    private static final DefaultRedisScript<Long> RELEASE_LOCK_SCRIPT = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end",
            Long.class);

    /** 发布订阅消息的序列化方式，与订阅方一致 */
    private static final GenericJackson2JsonRedisSerializer MESSAGE_SERIALIZER = new GenericJackson2JsonRedisSerializer();

    /** 等锁时两次尝试的间隔（毫秒） */
    private static final long LOCK_RETRY_INTERVAL = 50L;

    private final RedisTemplate<String, Object> redisTemplate;

    private final StringRedisTemplate stringRedisTemplate;

    /**
     * Builds its own template so that keys are UTF-8 strings and values go through fastjson,
     * whatever other RedisTemplate beans are configured.
     */
    public RedisUtil(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        StringRedisSerializer keySerializer = StringRedisSerializer.UTF_8;
        GenericFastJsonRedisSerializer valueSerializer = new GenericFastJsonRedisSerializer();
        template.setKeySerializer(keySerializer);
        template.setHashKeySerializer(keySerializer);
        template.setValueSerializer(valueSerializer);
        template.setHashValueSerializer(valueSerializer);
        // The template is not created by the container, so it has to be initialised by hand before
        // use.
        template.afterPropertiesSet();
        this.redisTemplate = template;
        // Counters and locks use this template so their values are plain text: INCR needs integer
        // text, and the unlock script compares the raw requestId.
        this.stringRedisTemplate = new StringRedisTemplate(connectionFactory);
    }

    // ============================ common ============================

    /**
     * 设置过期时间（秒），time 小于等于 0 时不做处理
     */
    public boolean expire(String key, long time) {
        // Returns false without touching the key, so any TTL it already has stays.
        if (time <= 0) {
            return false;
        }
        return Boolean.TRUE.equals(redisTemplate.expire(key, time, TimeUnit.SECONDS));
    }

    /**
     * 剩余过期时间（秒）：-1 表示永不过期，-2 表示键不存在
     */
    public long getExpire(String key) {
        Long expire = redisTemplate.getExpire(key, TimeUnit.SECONDS);
        // A null reply is reported as -2, the same as a missing key.
        return expire == null ? -2L : expire;
    }

    public boolean hasKey(String key) {
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    /**
     * 删除一个或多个键
     */
    public void del(String... keys) {
        // Null or no keys does nothing.
        if (keys == null || keys.length == 0) {
            return;
        }
        if (keys.length == 1) {
            redisTemplate.delete(keys[0]);
        } else {
            redisTemplate.delete(Arrays.asList(keys));
        }
    }

    /**
     * 按模式删除，例如 "srm:base:dict:itemList:100000*"；模式里没有 * 时按前缀删除
     */
    public void dels(String pattern) {
        // E.g. "abc" scans "abc*", while "a*b" is used as given.
        String match = pattern.contains("*") ? pattern : pattern + "*";
        deleteKeys(scan(match));
    }

    /**
     * 删除以 prefix 开头的所有键
     */
    public void deleteByPrex(String prefix) {
        // The characters * ? and [ in prefix still act as pattern characters, not literals.
        deleteKeys(scan(prefix + "*"));
    }

    /**
     * 删除键名中含 keyword 的所有键
     */
    public void deleteBykeyword(String keyword) {
        deleteKeys(scan("*" + keyword + "*"));
    }

    private void deleteKeys(Collection<String> keys) {
        if (!keys.isEmpty()) {
            redisTemplate.delete(keys);
        }
    }

    /**
     * 按模式取键（KEYS 命令，键多时用 {@link #scan(String)}）
     */
    public Set<String> getKeys(String pattern) {
        Set<String> keys = redisTemplate.keys(pattern);
        return keys == null ? Collections.emptySet() : keys;
    }

    /**
     * 按模式逐批扫描键（SCAN 命令，不阻塞 Redis）
     */
    public Set<String> scan(String pattern) {
        Set<String> keys = redisTemplate.execute((RedisCallback<Set<String>>) connection -> {
            Set<String> found = new HashSet<>();
            // count(1000) is only a batch-size hint to Redis; the loop gathers every matching key.
            // SCAN can return a key twice, and the set drops repeats.
            ScanOptions options = ScanOptions.scanOptions().match(pattern).count(1000).build();
            // try-with-resources closes the cursor even when iteration fails.
            try (Cursor<byte[]> cursor = connection.scan(options)) {
                while (cursor.hasNext()) {
                    // UTF-8, matching the key serializer.
                    found.add(new String(cursor.next(), StandardCharsets.UTF_8));
                }
            }
            return found;
        });
        return keys == null ? Collections.emptySet() : keys;
    }

    // ============================ String ============================

    public Object get(String key) {
        // A null key returns null without calling Redis.
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    /**
     * 按原始字符串取值，用于 incr/setIncr 写入的计数器
     */
    public Object get2(String key) {
        return key == null ? null : stringRedisTemplate.opsForValue().get(key);
    }

    /**
     * Failures are logged and reported as false, not thrown.
     */
    public boolean set(String key, Object value) {
        try {
            redisTemplate.opsForValue().set(key, value);
            return true;
        } catch (Exception e) {
            log.error("redis set {} failed", key, e);
            return false;
        }
    }

    /**
     * 写入并设置过期时间（秒），time 小于等于 0 时永不过期
     */
    public boolean set(String key, Object value, long time) {
        try {
            if (time > 0) {
                // The time is in seconds. The else branch is a plain SET, which also drops any TTL
                // the key had.
                redisTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
            } else {
                redisTemplate.opsForValue().set(key, value);
            }
            return true;
        } catch (Exception e) {
            log.error("redis set {} failed", key, e);
            return false;
        }
    }

    /**
     * 计数器加 delta，键不存在时从 0 开始；返回加后的值
     */
    public long incr(String key, long delta) {
        // Redis rejects INCR on a value that is not integer text. A null reply is returned as 0.
        Long value = stringRedisTemplate.opsForValue().increment(key, delta);
        return value == null ? 0L : value;
    }

    /**
     * 把计数器设为 value（之后可 incr）
     */
    public void setIncr(String key, long value) {
        // E.g. setIncr(k, 5) followed by incr(k, 1) returns 6.
        stringRedisTemplate.opsForValue().set(key, String.valueOf(value));
    }

    /**
     * 把计数器设为 value 并设置过期时间（秒）
     */
    public void setIncr(String key, long value, long time) {
        if (time > 0) {
            stringRedisTemplate.opsForValue().set(key, String.valueOf(value), time, TimeUnit.SECONDS);
        } else {
            // A time of 0 or less stores the counter with no expiry.
            setIncr(key, value);
        }
    }

    /**
     * 用管道一次写入多组键值
     */
    public void executePipelined(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Values are encoded with the template's fastjson serializer, as set() does, so get()
        // reads them back.
        @SuppressWarnings("unchecked")
        RedisSerializer<String> keySerializer = (RedisSerializer<String>) redisTemplate.getKeySerializer();
        @SuppressWarnings("unchecked")
        RedisSerializer<Object> valueSerializer = (RedisSerializer<Object>) redisTemplate.getValueSerializer();
        // Replies are gathered after all the commands are sent; a pipelined callback must return
        // null.
        redisTemplate.executePipelined((RedisCallback<Object>) connection -> {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                connection.stringCommands().set(keySerializer.serialize(entry.getKey()),
                        valueSerializer.serialize(entry.getValue()));
            }
            return null;
        });
    }

    /**
     * 批量写入前先建立好管道用的连接，避免第一批写入时再建连接
     */
    public void pipelinedPreheat() {
        redisTemplate.executePipelined((RedisCallback<Object>) connection -> {
            connection.ping();
            return null;
        });
    }

    // ============================ Hash ============================

    public Map<Object, Object> hmget(String key) {
        // Same as hgetAll.
        return redisTemplate.opsForHash().entries(key);
    }

    public Map<Object, Object> hgetAll(String key) {
        return redisTemplate.opsForHash().entries(key);
    }

    /**
     * 写入整个 Hash 并设置过期时间（秒）
     */
    public boolean hmset(String key, Map<?, ?> map, long time) {
        try {
            redisTemplate.opsForHash().putAll(key, map);
            // A time of 0 or less keeps the written hash with no TTL change. putAll and expire are
            // two separate commands.
            expire(key, time);
            return true;
        } catch (Exception e) {
            log.error("redis hmset {} failed", key, e);
            return false;
        }
    }

    public long hdel(String key, Object... items) {
        // Fields that are not present are ignored and not counted.
        Long removed = redisTemplate.opsForHash().delete(key, items);
        return removed == null ? 0L : removed;
    }

    /**
     * Hash 中的字段数
     */
    public long mapLen(String key) {
        Long size = redisTemplate.opsForHash().size(key);
        return size == null ? 0L : size;
    }

    // ============================ Set / List ============================

    public Set<Object> sGet(String key) {
        Set<Object> members = redisTemplate.opsForSet().members(key);
        return members == null ? Collections.emptySet() : members;
    }

    /**
     * 取列表的一段，end 为 -1 时取到末尾
     */
    public List<Object> lGet(String key, long start, long end) {
        // Indices are inclusive and negative ones count from the end, e.g. 0, 9 gives the first
        // ten and 0, -1 the whole list.
        List<Object> values = redisTemplate.opsForList().range(key, start, end);
        return values == null ? Collections.emptyList() : values;
    }

    /**
     * 把 values 依次追加到列表尾部
     */
    @SuppressWarnings("unchecked")
    public boolean lSet(String key, List<?> values) {
        // RPUSH needs at least one value, so null or empty returns false without calling Redis.
        if (values == null || values.isEmpty()) {
            return false;
        }
        redisTemplate.opsForList().rightPushAll(key, (Collection<Object>) values);
        return true;
    }

    // ============================ Pub/Sub ============================

    /**
     * 向频道发布消息，消息体为 JSON（订阅方用 GenericJackson2JsonRedisSerializer 读取）
     */
    public void publish(String channel, Object message) {
        // Uses Jackson rather than the fastjson value serializer, so subscribers must decode with
        // GenericJackson2JsonRedisSerializer.
        byte[] body = MESSAGE_SERIALIZER.serialize(message);
        stringRedisTemplate.execute((RedisCallback<Long>) connection ->
                connection.publish(channel.getBytes(StandardCharsets.UTF_8), body));
    }

    // ============================ Lock ============================

    /**
     * 尝试加锁（不等待）
     *
     * @param lockKey    锁
     * @param requestId  持有者标识，解锁时须相同
     * @param expireTime 锁的有效期（毫秒）
     * @return 是否拿到锁
     */
    public boolean tryGetDistributedLock(String lockKey, String requestId, long expireTime) {
        // SET with NX and PX in one command sets the lock and its expiry together, so a holder
        // that dies never leaves a lock without a TTL.
        Boolean ok = stringRedisTemplate.execute((RedisCallback<Boolean>) connection ->
                connection.stringCommands().set(lockKey.getBytes(StandardCharsets.UTF_8),
                        requestId.getBytes(StandardCharsets.UTF_8),
                        Expiration.milliseconds(expireTime),
                        RedisStringCommands.SetOption.SET_IF_ABSENT));
        return Boolean.TRUE.equals(ok);
    }

    /**
     * 加锁，拿不到时在 waitTime（毫秒）内重试
     *
     * @param expireTime 锁的有效期（毫秒）
     * @param waitTime   最长等待（毫秒）
     */
    public boolean tryLockWithTimeout(String lockKey, String requestId, long expireTime, long waitTime) {
        // With a waitTime of 0 or less there is only one attempt.
        long deadline = System.currentTimeMillis() + waitTime;
        while (true) {
            if (tryGetDistributedLock(lockKey, requestId, expireTime)) {
                return true;
            }
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            try {
                // Waits at most 50 ms, at least 1 ms, and never far past the deadline, e.g. with
                // 20 ms left it sleeps 20.
                Thread.sleep(Math.min(LOCK_RETRY_INTERVAL, Math.max(1L, deadline - System.currentTimeMillis())));
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller and gives up waiting.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * 释放锁，只有 requestId 与加锁时相同才会删除
     */
    public boolean releaseDistributedLock(String lockKey, String requestId) {
        // The compare and the delete run as one script, so a lock that expired and was taken by
        // another requestId is not deleted. Returns false when the key is missing or has another
        // holder.
        Long result = stringRedisTemplate.execute(RELEASE_LOCK_SCRIPT, Collections.singletonList(lockKey), requestId);
        return result != null && result > 0;
    }
}
