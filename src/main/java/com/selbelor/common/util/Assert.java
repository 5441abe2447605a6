package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务断言：条件不满足时抛出 {@link ELSBootException}，消息直接返回给前端
 */
public class Assert {

    private Assert() {
    }

    /**
     * Blank means null, empty or whitespace only, so "  " fails too.
     */
    public static void isNotBlank(String str, String message) {
        if (StringUtils.isBlank(str)) {
            throw new ELSBootException(message);
        }
    }

    public static void isNotNull(Object obj, String message) {
        if (obj == null) {
            throw new ELSBootException(message);
        }
    }

    public static void isNull(Object obj, String message) {
        if (obj != null) {
            throw new ELSBootException(message);
        }
    }

    /**
     * A null collection fails the same way as an empty one.
     */
    public static void isNotEmpty(Collection<?> collection, String message) {
        if (collection == null || collection.isEmpty()) {
            throw new ELSBootException(message);
        }
    }

    /**
     * 直接抛出业务异常
     */
    public static void msgThrow(String message) {
        // Always throws, though the compiler treats it as an ordinary void call.
        throw new ELSBootException(message);
    }
}
