/*
 * Keeps one string map per thread; getMap returns null until setMap runs on that thread, and clear
 * removes the entry so a reused thread does not see a stale map.
 */
package com.selbelor.modules.extend.common.utils;

import java.util.Map;

/**
 * 线程局部变量Map
 */
public class CommonThreadLocalMap {
    private final static ThreadLocal<Map<String, String>> LOCAL = new ThreadLocal<>();

    public static void setMap(Map<String, String> map) {
        LOCAL.set(map);
    }

    public static Map<String, String> getMap() {
        return LOCAL.get();
    }

    public static void clear() {
        LOCAL.remove();
    }
}
