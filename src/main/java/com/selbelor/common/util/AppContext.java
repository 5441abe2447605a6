package com.selbelor.common.util;

/**
 * 当前请求的开放接口应用：开放接口调用方通过应用凭证认证后，认证处把应用ID放入本线程，处理完须 clear
 */
public final class AppContext {

    /**
     * Thread-bound; a pooled thread would carry the app ID into the next request without clear().
     */
    private static final ThreadLocal<String> APP_ID = new ThreadLocal<>();

    private AppContext() {
    }

    public static void setAppId(String appId) {
        APP_ID.set(appId);
    }

    /**
     * @return 当前调用方应用的ID，非开放接口调用时为 null
     */
    public static String getAppId() {
        return APP_ID.get();
    }

    public static void clear() {
        APP_ID.remove();
    }
}
