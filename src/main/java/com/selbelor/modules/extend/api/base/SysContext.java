/*
 * Gives each thread its own map of named values, so code running on the same thread can pass data
 * along without extra parameters. The map is created on first access, and every method works only
 * on the calling thread's map. On pooled threads, callers should end with clear or a getAndClear
 * variant.
 */
package com.selbelor.modules.extend.api.base;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SysContext {

    private static final ThreadLocal<ConcurrentMap<String, Object>> CURRENT_MAP = ThreadLocal.withInitial(ConcurrentHashMap::new);

    /**
     * ConcurrentHashMap rejects nulls, so a null key or value throws NullPointerException.
     */
    public static void setValue(String key, Object value) {
        CURRENT_MAP.get().put(key, value);
    }

    public static Object getValue(String key) {
        return CURRENT_MAP.get().get(key);
    }

    public static Object remove(String key) {
        return CURRENT_MAP.get().remove(key);
    }

    public static Object getAndClear(String key) {
        Object val = CURRENT_MAP.get().get(key);
        // This drops the thread's whole map, not just this key, so every other value stored on the
        // thread is lost too.
        CURRENT_MAP.remove();
        return val;
    }

    public static <T> T getAndClear(String key, TypeReference<T> type) {
        Object val = CURRENT_MAP.get().get(key);
        // Unlike the untyped variant, the map is kept when the key is absent. The type argument
        // only drives inference, and the cast is unchecked.
        if (val == null) return null;
        CURRENT_MAP.remove();
        return (T) val;
    }

    public static <T> T getValue(String key, TypeReference<T> type) {
        Object val = CURRENT_MAP.get().get(key);
        if (val == null) return null;
        return (T) val;
    }

    public static void clear() {
        CURRENT_MAP.remove();
    }

    public interface TypeReference<T> {
    }

}
