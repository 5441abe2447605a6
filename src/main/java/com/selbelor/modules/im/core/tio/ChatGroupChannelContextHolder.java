/*
 * Holds a per-thread list of user ids and a per-thread flag, which ChatGroupChannelContextFilter
 * reads. The filter sees them only when it runs on the thread that set them. The two values are
 * set and removed independently, and each stays on the thread until its remove method runs.
 */
package com.selbelor.modules.im.core.tio;

import java.util.List;

/**
 * 线程内保存推送过滤的用户id及过滤标识
 */
public class ChatGroupChannelContextHolder {

    private static final ThreadLocal<List<String>> FILTER_USER_ID = new ThreadLocal<>();

    /** * 过滤线程标识 */ private static final ThreadLocal<Boolean> FILTER_USER_FLAG = new ThreadLocal<>();

    public static void set(List<String> userIds) {
        FILTER_USER_ID.set(userIds);
    }

    public static List<String> get() {
        return FILTER_USER_ID.get();
    }

    public static void remove() {
        FILTER_USER_ID.remove();
    }

    public static void setFlag(Boolean flag) {
        FILTER_USER_FLAG.set(flag);
    }

    public static Boolean getFlag() {
        return FILTER_USER_FLAG.get();
    }

    public static void removeFlag() {
        FILTER_USER_FLAG.remove();
    }
}
