package com.selbelor.config.mybatis;

/**
 * @Description: 当前线程的租户（els_account）
 *
 * Holds the els account of the tenant the current thread works for. Request handling sets it from
 * the login user; jobs and other background work set it themselves and clear it when done, since
 * pooled threads keep the value until clear() is called.
 */
public class TenantContext {

    /**
     * A plain ThreadLocal: threads started from this one do not inherit the value, so async work
     * must set its own.
     */
    private static final ThreadLocal<String> CURRENT_TENANT = new ThreadLocal<>();

    protected TenantContext() {
    }

    public static void setTenant(String tenant) {
        CURRENT_TENANT.set(tenant);
    }

    public static String getTenant() {
        return CURRENT_TENANT.get();
    }

    public static void clear() {
        CURRENT_TENANT.remove();
    }
}
