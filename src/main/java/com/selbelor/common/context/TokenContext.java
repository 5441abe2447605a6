package com.selbelor.common.context;

/**
 * 当前线程的登录令牌：异步任务、消息消费等没有请求的线程在调用前放入令牌，
 * 用完后须 clear()，否则线程池中的线程会把令牌带给下一个任务。
 */
public class TokenContext {

    /**
     * Each thread sees only its own token; a thread that never set one gets null.
     */
    private static final ThreadLocal<String> CURRENT_TOKEN = new ThreadLocal<>();

    public static void setToken(String token) {
        CURRENT_TOKEN.set(token);
    }

    public static String getToken() {
        return CURRENT_TOKEN.get();
    }

    public static void clear() {
        CURRENT_TOKEN.remove();
    }
}
