package com.selbelor.common.threadLocal;

/**
 * 当前线程的时区归属：记下其时区设置适用于本线程处理的数据的企业账号（或时区）；处理完须 clear
 */
public final class TimezoneContext {

    /**
     * Per thread, so a pooled thread keeps the value until clear() runs.
     */
    private static final ThreadLocal<String> TIMEZONE = new ThreadLocal<>();

    private TimezoneContext() {
    }

    public static void setTimezone(String timezone) {
        TIMEZONE.set(timezone);
    }

    public static String getTimezone() {
        return TIMEZONE.get();
    }

    public static void clear() {
        TIMEZONE.remove();
    }
}
