package com.selbelor.common.trace;

import org.slf4j.MDC;

/**
 * 当前线程的链路追踪号；同时放入日志 MDC（键 traceId），日志里可带出同一次调用的所有记录
 */
public class TraceIdHolder {

    public static final String MDC_KEY = "traceId";

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<>();

    private TraceIdHolder() {
    }

    /**
     * 为当前线程开启一个新的追踪号（之后可用 set 换成调用方传来的追踪号）
     */
    public static void init() {
        set(TraceIdUtil.generateTraceId());
    }

    public static String get() {
        return TRACE_ID.get();
    }

    /**
     * Null clears the thread value and the MDC entry instead of storing null.
     */
    public static void set(String traceId) {
        if (traceId == null) {
            remove();
            return;
        }
        TRACE_ID.set(traceId);
        MDC.put(MDC_KEY, traceId);
    }

    /**
     * Removes both together, so later logs on this thread carry no old id.
     */
    public static void remove() {
        TRACE_ID.remove();
        MDC.remove(MDC_KEY);
    }
}
