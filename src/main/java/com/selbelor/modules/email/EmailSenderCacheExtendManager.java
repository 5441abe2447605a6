/*
 * Keeps built mail senders in one static Guava LoadingCache keyed by string, wrapped in Optional.
 * The loader returns an empty Optional, so get on an unknown key yields null. Every operation
 * catches its own exceptions and logs or ignores them, so callers never see cache errors. Entries
 * are bounded in count and expire after three days.
 */
package com.selbelor.modules.email;

import com.selbelor.modules.email.sender.ElsMailExtendSender;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 邮件发送动态对象
 */
public class EmailSenderCacheExtendManager {
    private static final Logger log = LoggerFactory.getLogger(EmailSenderCacheExtendManager.class);

    /**
     * Cache数量
     */
    private final static long GUAVA_CACHE_SIZE = 10000L;

    /**
     * Cache默认失效时间
     */
    private final static long GUAVA_CACHE_DAY = 3L;

    /**
     * Optional is needed because a LoadingCache cannot hold null values. A get on a missing key
     * stores an empty entry, which counts toward size until it expires. The field stays null if
     * initialisation fails, and each method's catch then absorbs the resulting exception.
     */
    private static LoadingCache<String, Optional<ElsMailExtendSender>> GLOBAL_CACHE = null;

    static {
        try {
            GLOBAL_CACHE = loadCache(new CacheLoader<String, Optional<ElsMailExtendSender>>() {
                @Override
                public Optional<ElsMailExtendSender> load(String key) throws Exception {
                    return Optional.empty();
                }
            });
        }catch (Exception e){
            log.error("邮箱发送器缓存初始化报错:{}",e);
        }

    }

    private static LoadingCache<String, Optional<ElsMailExtendSender>> loadCache(CacheLoader<String, Optional<ElsMailExtendSender>> cacheLoader) throws Exception {
        // Both expiry rules apply, so an entry read constantly still expires three days after it
        // was written. The count bound evicts entries once 10000 are held.
        LoadingCache<String, Optional<ElsMailExtendSender>> cache = CacheBuilder.newBuilder()
                //最大缓存数
                .maximumSize(GUAVA_CACHE_SIZE)
                //后一次读取起多久后过期
                .expireAfterAccess( GUAVA_CACHE_DAY, TimeUnit.DAYS)
                //写入后多久过期
                .expireAfterWrite( GUAVA_CACHE_DAY, TimeUnit.DAYS)
                .removalListener(new RemovalListener<String, Optional<ElsMailExtendSender>>() {
                    // Guava calls this on every removal cause, including expiry, size eviction,
                    // explicit invalidation and replacement by a new put.
                    public void onRemoval(RemovalNotification<String, Optional<ElsMailExtendSender>> rn) {
                        log.info("移除邮件发送器:{}",rn.getKey());
                    }
                })
                //开启缓存统计
                .recordStats().build(cacheLoader);
        return cache;
    }

    /**
     * A null value makes Optional.of throw; the exception is logged here and nothing is stored.
     */
    public static void put(String key, ElsMailExtendSender value) {
        try{
            GLOBAL_CACHE.put(key, Optional.of(value));
        }catch (Exception e){
            log.error("设置缓存值出错",e);
        }
    }

    /**
     * Returns null both for a missing or expired key and for any cache failure, so callers cannot
     * tell the two apart.
     */
    public static ElsMailExtendSender get(String key) {
        try {
            Optional<ElsMailExtendSender> optional = GLOBAL_CACHE.get(key);
            if (!optional.isPresent()) {
                return null;
            }
            return optional.get();
        }catch (Exception e){
            log.error("获取邮箱缓存报错",e);
            return null;
        }
    }

    /**
     * Failures here are swallowed without logging, unlike the other removal methods.
     */
    public static void remove(String key) {
        try{
            GLOBAL_CACHE.invalidate(key);;
        }catch (Exception e){}
    }

    public static void removeAll(Iterable<String> keys) {
        try{
            GLOBAL_CACHE.invalidateAll(keys);
        }catch (Exception e){
            log.error("批量移除缓存出错",e);
        }
    }

    public static void removeAll() {
        try{
            GLOBAL_CACHE.invalidateAll();
        }catch (Exception e){
            log.error("清空所有缓存出错",e);
        }
    }

    /**
     * Guava's size is approximate and includes empty entries created by get; 0 is returned if the
     * call fails.
     */
    public static long size() {
        long size = 0;
        try{
            size = GLOBAL_CACHE.size();
        }catch (Exception e){
            log.error("获取缓存项数量出错",e);
        }
        return size;
    }
}
