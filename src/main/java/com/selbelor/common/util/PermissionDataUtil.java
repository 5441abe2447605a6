package com.selbelor.common.util;

import java.util.List;

/**
 * @Description: 当前请求的数据权限
 *
 * Holds the data permission rows (permissionField, permissionValue) that apply to the current
 * thread's queries; QueryGenerator reads them while PermissionFlagUtil's flag is "1". Pooled
 * threads keep the rows until clear() is called, so each request clears them when done.
 */
public class PermissionDataUtil {

    private static final ThreadLocal<List<?>> CURRENT_DATA = new ThreadLocal<>();

    private PermissionDataUtil() {
    }

    public static void setData(List<?> dataList) {
        CURRENT_DATA.set(dataList);
    }

    public static List<?> getData() {
        return CURRENT_DATA.get();
    }

    public static void clear() {
        CURRENT_DATA.remove();
    }
}
