/*
 * Keeps one string flag per thread in a ThreadLocal. A value stays on its thread until clear is
 * called.
 */
package com.selbelor.common.util;

public class AdminFlagUtil {
    private static ThreadLocal<String> currentAdminFlag = new ThreadLocal<String>();

    public static void setAdminFlag(String adminFlag) {
        currentAdminFlag.set(adminFlag);
    }

    public static String getAdminFlag() {
        return currentAdminFlag.get();
    }

    public static void clear() {
        currentAdminFlag.remove();
    }
}
