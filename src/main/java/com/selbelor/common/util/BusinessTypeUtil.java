package com.selbelor.common.util;

/**
 * @Description: 当前请求的数据权限业务类型
 *
 * The business type whose data permission the current thread's queries use. Pooled threads keep
 * the value until clear() is called.
 */
public class BusinessTypeUtil {

    private static final ThreadLocal<String> CURRENT_BUSINESS_TYPE = new ThreadLocal<>();

    private BusinessTypeUtil() {
    }

    public static void setBusinessType(String businessType) {
        CURRENT_BUSINESS_TYPE.set(businessType);
    }

    public static String getBusinessType() {
        return CURRENT_BUSINESS_TYPE.get();
    }

    /**
     * Call in a finally block so the next task on this thread does not inherit the type.
     */
    public static void clear() {
        CURRENT_BUSINESS_TYPE.remove();
    }
}
