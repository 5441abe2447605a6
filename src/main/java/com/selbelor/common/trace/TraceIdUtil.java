package com.selbelor.common.trace;

import java.util.UUID;

/**
 * 追踪号生成：前缀区分来源，JOB 为定时任务，OUT 为对外接口调用
 */
public class TraceIdUtil {

    private static final String JOB_PREFIX = "JOB";

    private static final String OUT_PREFIX = "OUT";

    private TraceIdUtil() {
    }

    public static String generateTraceId() {
        // 32 hex characters: a random UUID without its four hyphens; prefixed ids are 35 long.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 定时任务的追踪号 */
    public static String generateJobTraceId() {
        return JOB_PREFIX + generateTraceId();
    }

    /** 对外接口调用的追踪号 */
    public static String generateOutTraceId() {
        return OUT_PREFIX + generateTraceId();
    }
}
