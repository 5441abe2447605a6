package com.selbelor.common.util;

public class PermissionFlagUtil {
    private static ThreadLocal<String> currentPermissionFlag = new ThreadLocal<String>();

    public static void setPermissionFlag(String permissionFlag) {
        currentPermissionFlag.set(permissionFlag);
    }

    /**
     * Returns null when the calling thread has set nothing or has called clear.
     */
    public static String getPermissionFlag() {
        return currentPermissionFlag.get();
    }

    public static void clear() {
        currentPermissionFlag.remove();
    }
}
