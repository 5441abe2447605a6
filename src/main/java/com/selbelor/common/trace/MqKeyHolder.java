package com.selbelor.common.trace;

/**
 * 当前线程正在处理的消息key，消费消息期间设置，处理完移除，供日志追踪
 */
public final class MqKeyHolder {

    /**
     * Per thread; a pooled consumer thread keeps the last key unless remove() is called.
     */
    private static final ThreadLocal<String> KEY = new ThreadLocal<>();

    private MqKeyHolder() {
    }

    public static void set(String key) {
        KEY.set(key);
    }

    public static String get() {
        return KEY.get();
    }

    public static void remove() {
        KEY.remove();
    }
}
