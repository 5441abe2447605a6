package com.selbelor.config.mybatis;

import com.selbelor.common.util.SpringContextUtils;

import org.apache.ibatis.cache.Cache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * @Description: MyBatis 二级缓存（Redis）
 *
 * Second-level cache of one mapper namespace, declared on mappers with
 * {@code @CacheNamespace(implementation = MybatisRedisCache.class)}. The entries of a namespace
 * are kept in one Redis hash, so a write in that namespace clears them all at once. Values are
 * stored with JDK serialization. Entries left from an earlier run of the program are dropped at
 * the namespace's first use, as the data may have changed meanwhile. A value that cannot be
 * stored, or a Redis failure, only costs the cache hit: the query itself always runs.
 */
public class MybatisRedisCache implements Cache {

    private static final Logger log = LoggerFactory.getLogger(MybatisRedisCache.class);

    private static final String KEY_PREFIX = "mybatis:cache:";

    /**
     * Static: one template shared by all namespaces and built once.
     */
    private static volatile RedisTemplate<String, Object> redisTemplate;

    private final String id;

    /**
     * Set per cache instance, so each namespace's hash is cleared once per run.
     */
    private volatile boolean started;

    public MybatisRedisCache(final String id) {
        if (id == null) {
            throw new IllegalArgumentException("Cache instances require an ID");
        }
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void putObject(Object key, Object value) {
        // Nulls are not stored, so a null result is queried again each time; a null from getObject
        // means a miss.
        if (value == null) {
            return;
        }
        try {
            // The CacheKey's text is the hash field, so two queries share an entry only when their
            // key texts are equal.
            getRedisTemplate().opsForHash().put(hashKey(), key.toString(), value);
        } catch (Exception e) {
            log.warn("mybatis cache put failed, namespace {}: {}", id, e.getMessage());
        }
    }

    @Override
    public Object getObject(Object key) {
        try {
            return getRedisTemplate().opsForHash().get(hashKey(), key.toString());
        } catch (Exception e) {
            log.warn("mybatis cache get failed, namespace {}: {}", id, e.getMessage());
            return null;
        }
    }

    @Override
    public Object removeObject(Object key) {
        try {
            // Returns the number of fields removed, not the former value.
            return getRedisTemplate().opsForHash().delete(hashKey(), key.toString());
        } catch (Exception e) {
            log.warn("mybatis cache remove failed, namespace {}: {}", id, e.getMessage());
            return null;
        }
    }

    @Override
    public void clear() {
        try {
            getRedisTemplate().delete(hashKey());
        } catch (Exception e) {
            log.warn("mybatis cache clear failed, namespace {}: {}", id, e.getMessage());
        }
    }

    @Override
    public int getSize() {
        try {
            Long size = getRedisTemplate().opsForHash().size(hashKey());
            // Spring Data returns null inside a pipeline or transaction; that is reported as 0.
            return size == null ? 0 : size.intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    private String hashKey() {
        String key = KEY_PREFIX + id;
        // started is set only after the delete succeeds, so a failed delete is tried again on the
        // next call. Every caller runs this inside its try, so the failure counts as a miss.
        if (!started) {
            synchronized (this) {
                if (!started) {
                    getRedisTemplate().delete(key);
                    started = true;
                }
            }
        }
        return key;
    }

    /**
     * Built on first use: MyBatis creates its caches while the mappers are parsed, before the
     * Redis connection factory can be looked up.
     */
    private static RedisTemplate<String, Object> getRedisTemplate() {
        // The template is assigned to the volatile field only once fully set up, so no thread sees
        // a half-built one.
        if (redisTemplate == null) {
            synchronized (MybatisRedisCache.class) {
                if (redisTemplate == null) {
                    RedisTemplate<String, Object> template = new RedisTemplate<>();
                    template.setConnectionFactory(SpringContextUtils.getBean(RedisConnectionFactory.class));
                    template.setKeySerializer(new StringRedisSerializer());
                    template.setHashKeySerializer(new StringRedisSerializer());
                    JdkSerializationRedisSerializer valueSerializer =
                            new JdkSerializationRedisSerializer(MybatisRedisCache.class.getClassLoader());
                    template.setValueSerializer(valueSerializer);
                    template.setHashValueSerializer(valueSerializer);
                    template.afterPropertiesSet();
                    redisTemplate = template;
                }
            }
        }
        return redisTemplate;
    }
}
